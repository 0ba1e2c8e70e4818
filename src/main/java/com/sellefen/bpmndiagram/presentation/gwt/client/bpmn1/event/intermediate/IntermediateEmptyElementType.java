/*
 * Element type for IntermediateEmptyElement; both its name and its description return the literal
 * "Empty Start Element".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class IntermediateEmptyElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Empty Start Element";
	}

	@Override
	public String getElementTypeName() {
		return "Empty Start Element";
	}

}
