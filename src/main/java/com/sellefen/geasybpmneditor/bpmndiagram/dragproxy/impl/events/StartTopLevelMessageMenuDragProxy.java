/*
 * Gives the top-level message start drag proxy a contextual-menu subject; its label, icons and
 * element type are inherited from StartTopLevelMessageDragProxy.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class StartTopLevelMessageMenuDragProxy extends StartTopLevelMessageDragProxy
implements IHasMenuDragProxy{

	/**
	 * Null until setContextualMenuSubject is called; each call replaces the value.
	 */
	private IHasDragProxyContextualMenu subject;
	
	public StartTopLevelMessageMenuDragProxy(IUIPanel p) {
		super(p);
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}
	
	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		this.subject = subject;
	}

}
