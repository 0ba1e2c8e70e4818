/*
 * Diagram element type for collection data objects; its name and its description both return the
 * same literal, "CollectionDataObject".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class CollectionDataObjectType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "CollectionDataObject";
	}

	@Override
	public String getElementTypeName() {
		return "CollectionDataObject";
	}

}
