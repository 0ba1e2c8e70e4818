/*
 * Fills the abstract hooks of AbstractBPMNDragProxy with constants for a message flow connector: a
 * label, a description, a large and a 16x16 icon path under the connectors image folder, and the
 * MessageFlow class. The class keeps no state, so every call returns the same value.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.connectors.MessageFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common.AbstractBPMNDragProxy;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a messageFlow
 * 
 *
 */
public class MessageFlowDragProxy extends AbstractBPMNDragProxy {

	/**
	 * Constructor
	 * 
	 * @param uipanel
	 */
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

	public IHasDragProxyData getData() {
		return null;
	}

	@Override
	public Class<? extends IUIElement> getIUIElementType() {
		// Returning the class rather than an instance leaves creating the MessageFlow connector to
		// whoever reads this type.
		return MessageFlow.class;
	}

	@Override
	protected String getSmallIcon() {
		return "images/ico/bpmn/connectors/message_flow16x16.png";
	}

}
