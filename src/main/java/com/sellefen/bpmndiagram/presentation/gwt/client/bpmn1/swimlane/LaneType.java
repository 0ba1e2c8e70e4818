/*
 * Diagram element type for lanes; each lane is built with it, and the lane drop zone filters it.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.swimlane;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class LaneType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Lane description";
	}

	@Override
	public String getElementTypeName() {
		return "Lane";
	}


}
