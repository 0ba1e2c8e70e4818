/*
 * Element type for IntermediateCatchingMessageElement; both its name and its description return
 * the literal "Intermediate Catching Message".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class IntermediateCatchingMessageElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Intermediate Catching Message";
	}

	@Override
	public String getElementTypeName() {
		return "Intermediate Catching Message";
	}

}
