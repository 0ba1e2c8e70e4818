/*
 * Describes the parallel gateway as a draggable entry. It ties the proxy to the ParallelGateway UI
 * element type and overrides the base class's protected accessors with the "Parallel Gateway"
 * label, a description and a large and a 16x16 icon path.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.gateways.ParallelGateway;

public class ParallelGatewayDragProxy extends AbstractBPMNDragProxy {

	public ParallelGatewayDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

	

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return ParallelGateway.class;
	}


	@Override
	protected String getBigIcon() {
		// The large icon and the small icon returned below share the parallel-gateway file name.
		// The small one adds the 16x16 suffix.
		return "images/ico/bpmn/gateways/parallel-gateway.png";
	}

	@Override
	protected String getDescription() {
		return "A parallel gateway is required when two or more activities need to be executed in parallel";
	}

	@Override
	protected String getLabel() {
		return "Parallel Gateway";
	}
	
	
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/gateways/parallel-gateway16x16.png";
	}
}
