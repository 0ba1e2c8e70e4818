/*
 * Element type for EndMessageElement; its name and its description both return the same literal,
 * "End Message".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class EndMessageElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "End Message";
	}

	@Override
	public String getElementTypeName() {
		return "End Message";
	}

}
