/*
 * Diagram element type for data outputs, whose name and description accessors both return the same
 * literal, "DataOutput".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class DataOutputType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "DataOutput";
	}

	@Override
	public String getElementTypeName() {
		return "DataOutput";
	}

}
