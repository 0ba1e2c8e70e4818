/*
 * Supplies the fixed description, label, icon paths and element class for a message to the shared
 * BPMN drag proxy base. Each method returns a constant, so the proxy holds no state.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.data;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.petalsbpm.bpmndiagram.ui.data.Message;

public class MessageDragProxy extends AbstractBPMNDragProxy {

	
	public MessageDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	protected String getDescription() {
		return "A message";
	}
	
	@Override
	protected String getBigIcon() {
		return "images/ico/bpmn/data/message.png";
	}

	@Override
	protected String getLabel() {
		return "Message";
	}

	/**
	 * No drag payload is attached; callers get null.
	 */
	@Override
	public IHasDragProxyData getData() {
		return null;
	}
	
	/**
	 * Message is the UI element class this proxy stands for.
	 */
	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		return Message.class;
	}

	/**
	 * Path to the 16 by 16 pixel variant of the big icon.
	 */
	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/data/message16x16.png";
	}
	
}
