/*
 * Names the parallel gateway element type used by ParallelGatewayElement; both getters return
 * "Parallel Gateway".
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.gateway;

import com.sellefen.gwt.raphael.client.diagram.type.DiagramElementType;

public class ParallelGatewayType extends DiagramElementType {

	@Override
	public String getElementTypeDescription() {
		return "Parallel Gateway";
	}

	@Override
	public String getElementTypeName() {
		return "Parallel Gateway";
	}

	

}
