/*
 * Diagram element type that DataObjectElement passes to its superclass; its name and description
 * both return the literal "DataObject".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class DataObjectType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "DataObject";
	}

	@Override
	public String getElementTypeName() {
		return "DataObject";
	}

}
