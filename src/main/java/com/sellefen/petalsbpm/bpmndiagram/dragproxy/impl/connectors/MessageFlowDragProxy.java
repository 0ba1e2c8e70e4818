/*
 * Supplies the fixed description, label, icon paths and element class for a message flow connector
 * to the shared BPMN drag proxy base. Each method returns a constant, so the proxy holds no state.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.MessageFlow;

public class MessageFlowDragProxy extends AbstractBPMNDragProxy {

	
	public MessageFlowDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	protected String getDescription() {
		return "A message flow represents a message sent between two pools";
	}
	
	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/connectors/message_flow.png";
	}

	@Override
	protected String getLabel() {
		return "Message Flow";
	}

	/**
	 * No drag payload is attached; callers get null.
	 */
	@Override
	public IHasDragProxyData getData() {
		return null;
	}
	
	/**
	 * MessageFlow is the UI element class this proxy stands for.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return MessageFlow.class;
	}

	/**
	 * Path to the 16 by 16 pixel variant of the big icon.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/connectors/message_flow16x16.png";
	}
	
}
