/*
 * Gives the message start event the same fixed string as both its type name and its description.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class StartTopLevelMessageElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Start Top Level Message";
	}

	@Override
	public String getElementTypeName() {
		return "Start Top Level Message";
	}

}
