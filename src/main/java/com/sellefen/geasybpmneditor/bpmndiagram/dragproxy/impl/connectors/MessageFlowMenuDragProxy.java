/*
 * Menu variant of MessageFlowDragProxy that holds a contextual-menu subject, assigned by a plain
 * setter and read through the IHasMenuDragProxy getter.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a messageFlow on a menu
 * 
 *
 */
public class MessageFlowMenuDragProxy extends MessageFlowDragProxy implements IHasMenuDragProxy {

	/**
	 * Starts null; each setContextualMenuSubject call replaces it, and the getter returns the
	 * latest value, null included.
	 */
	private IHasDragProxyContextualMenu subject;
	
	/**
	 * Constructor
	 * 
	 * @param uipanel
	 */
	public MessageFlowMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}

	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		this.subject = subject;
	}

}
