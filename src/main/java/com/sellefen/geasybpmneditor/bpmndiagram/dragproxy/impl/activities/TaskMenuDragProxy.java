/*
 * Menu variant of TaskDragProxy that adds a contextual-menu subject, which callers read back
 * through the IHasMenuDragProxy getter.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a task on a menu
 * 
 *
 */
public class TaskMenuDragProxy extends TaskDragProxy implements IHasMenuDragProxy {

	/**
	 * Starts null; setContextualMenuSubject overwrites it, and the getter returns the last value
	 * set, null included.
	 */
	private IHasDragProxyContextualMenu subject;
	
	/**
	 * Constructor
	 * 
	 * @param uipanel
	 */
	public TaskMenuDragProxy(IUIPanel uipanel) {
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
