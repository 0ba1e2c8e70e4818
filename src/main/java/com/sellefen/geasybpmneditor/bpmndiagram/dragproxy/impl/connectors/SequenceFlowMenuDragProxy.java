/*
 * Menu variant of SequenceFlowDragProxy that adds a contextual-menu subject, assigned by a plain
 * setter and exposed through the IHasMenuDragProxy getter.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;

/**
 * Represents a drop proxy for a sequenceFlow on a menu
 * 
 *
 */
public class SequenceFlowMenuDragProxy extends SequenceFlowDragProxy implements IHasMenuDragProxy {

	/**
	 * Null until setContextualMenuSubject runs; each call overwrites the previous subject, and the
	 * getter returns the last one set.
	 */
	private IHasDragProxyContextualMenu subject;
	
	/**
	 * Constructor
	 * 
	 * @param uipanel
	 */
	public SequenceFlowMenuDragProxy(IUIPanel uipanel) {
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
