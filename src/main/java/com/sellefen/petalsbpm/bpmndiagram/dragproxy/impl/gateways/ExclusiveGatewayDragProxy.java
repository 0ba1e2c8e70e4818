/*
 * Describes the exclusive gateway as a draggable entry. It ties the proxy to the ExclusiveGateway
 * UI element type and overrides the base class's protected accessors with the "Exclusive Gateway"
 * label, a one-line description and a large and a 16x16 icon path.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.gateways.ExclusiveGateway;

public class ExclusiveGatewayDragProxy extends AbstractBPMNDragProxy {

	public ExclusiveGatewayDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyData getData() {
		return null;
	}

	

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returns the class literal, so every instance of this proxy stands for the same gateway
		// element type.
		return ExclusiveGateway.class;
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/gateways/exclusive-gateway.png";
	}

	@Override
	protected String getDescription() {
		return "An exclusive gateway represents an exclusive decision";
	}

	@Override
	protected String getLabel() {
		return "Exclusive Gateway";
	}
	
	
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/gateways/exclusive-gateway16x16.png";
	}
}
