/*
 * Diagram element type for data inputs, whose name and description accessors both return the
 * identical literal "DataInput".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class DataInputType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "DataInput";
	}

	@Override
	public String getElementTypeName() {
		return "DataInput";
	}

}
