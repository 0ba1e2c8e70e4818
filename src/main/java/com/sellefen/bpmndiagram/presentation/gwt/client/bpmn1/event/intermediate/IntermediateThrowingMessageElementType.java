/*
 * Element type for IntermediateThrowingMessageElement; its name and its description both return
 * the literal "End Throwing Message".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.intermediate;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class IntermediateThrowingMessageElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "End Throwing Message";
	}

	@Override
	public String getElementTypeName() {
		return "End Throwing Message";
	}

}
