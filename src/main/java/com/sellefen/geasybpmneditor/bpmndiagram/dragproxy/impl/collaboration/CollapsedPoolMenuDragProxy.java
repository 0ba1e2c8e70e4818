/*
 * Menu variant of CollapsedPoolDragProxy that keeps no contextual-menu subject: the setter
 * discards its argument and the getter returns null.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a collapsed pool drop proxy on a menu
 * 
 *
 */
public class CollapsedPoolMenuDragProxy extends CollapsedPoolDragProxy implements IHasMenuDragProxy {

	public CollapsedPoolMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		// Nothing is stored, so this stays null even after setContextualMenuSubject has been
		// called with a non-null subject.
		return null;
	}

	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		// Do nothing
	}
	
}
