/*
 * Gives the conditional start event the same fixed string as both its type name and its
 * description.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.start;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class StartTopLevelConditionalElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Start Top Level Conditional";
	}

	@Override
	public String getElementTypeName() {
		return "Start Top Level Conditional";
	}

}
