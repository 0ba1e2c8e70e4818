/*
 * Describes the drag source for an exclusive gateway: the label, description and two icon paths
 * are returned through overrides of AbstractBPMNDragProxy hooks. getIUIElementType ties the proxy
 * to ExclusiveGateway, and ExclusiveGatewayMenuDragProxy extends it for menu use.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ExclusiveGateway;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class ExclusiveGatewayDragProxy extends AbstractBPMNDragProxy {

	public ExclusiveGatewayDragProxy(IUIPanel uiPanel) {
		super(uiPanel);
	}

	@Override
	protected String getDescription() {
		return "An exclusive gateway represents an exclusive decision";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/gateways/exclusive-gateway.png";
	}

	@Override
	protected String getLabel() {
		return "Exclusive Gateway";
	}

	/**
	 * No drag payload is attached, so the result is always null.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return ExclusiveGateway.class;
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/gateways/exclusive-gateway16x16.png";
	}
}
