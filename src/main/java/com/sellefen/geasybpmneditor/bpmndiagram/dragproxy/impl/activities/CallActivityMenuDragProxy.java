/*
 * Menu variant of the call activity drag proxy that also holds a contextual-menu subject. Callers
 * read it through the IHasMenuDragProxy getter and assign it with a plain setter.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a call activity on a menu
 * 
 *
 */
public class CallActivityMenuDragProxy extends CallActivityDragProxy implements IHasMenuDragProxy {

	/**
	 * Null until setContextualMenuSubject runs; each later call replaces the previous subject.
	 */
	private IHasDragProxyContextualMenu subject;
	
	public CallActivityMenuDragProxy(IUIPanel uipanel) {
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
