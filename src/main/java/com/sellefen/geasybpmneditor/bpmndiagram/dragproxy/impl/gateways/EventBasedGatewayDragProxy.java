/*
 * Palette entry for an event-based gateway. It supplies the label, tooltip and icon paths that
 * AbstractBPMNDragProxy shows, and it names EventBasedGateway as the element type offered by the
 * drag.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasybpmneditor.bpmndiagram.gateways.EventBasedGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Palette entry of a Event Based Gateway.
 */
public class EventBasedGatewayDragProxy extends AbstractBPMNDragProxy {

	public EventBasedGatewayDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	/**
	 * Carries no drag data, so callers must handle null.
	 */
	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// getDraggedTypes wraps this in the one-type set the drag offers.
		return EventBasedGateway.class;
	}

	@Override
	protected String getDescription() {
		return "An event-based gateway routes the flow to the branch whose event occurs first";
	}

	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/gateways/event-based-gateway.png";
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/gateways/event-based-gateway16x16.png";
	}

	@Override
	protected String getLabel() {
		return "Event Based Gateway";
	}
}
