/*
 * Gives the none start event a compact type name and a longer, readable description.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class StartTopLevelNoneType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Start top level none event";
	}

	@Override
	public String getElementTypeName() {
		return "StartTopLevelNone";
	}

}
