/*
 * Keeps the inherited event-based gateway drag behaviour and adds the contextual menu subject that
 * the IHasMenuDragProxy contract asks for. The subject is held in a plain field written by the
 * setter and read by the getter.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

public class EventBasedGatewayMenuDragProxy extends EventBasedGatewayDragProxy implements IHasMenuDragProxy {

	/**
	 * Null until a caller sets it, and replaced outright on each set.
	 */
	private IHasDragProxyContextualMenu subject;

	/*
	 * Constructor
	 */
	
	public EventBasedGatewayMenuDragProxy(IUIPanel uiPanel) {
		super(uiPanel);
	}

	/*
	 * Public methods
	 */

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}

	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		this.subject = subject;
	}
}
