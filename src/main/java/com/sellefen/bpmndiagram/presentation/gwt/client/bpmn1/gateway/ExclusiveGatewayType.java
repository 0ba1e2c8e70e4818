/*
 * Names the exclusive gateway element type used by ExclusiveGatewayElement; getElementTypeName and
 * getElementTypeDescription both return "Exclusive Gateway".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class ExclusiveGatewayType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Exclusive Gateway";
	}

	@Override
	public String getElementTypeName() {
		return "Exclusive Gateway";
	}

	

}
