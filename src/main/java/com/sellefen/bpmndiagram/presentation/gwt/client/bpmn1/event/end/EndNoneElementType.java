/*
 * Element type for EndNoneElement; its name and its description both return the identical literal
 * "End None".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.event.end;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class EndNoneElementType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "End None";
	}

	@Override
	public String getElementTypeName() {
		return "End None";
	}

}
