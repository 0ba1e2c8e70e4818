/*
 * Makes the sequence flow proxy a 17 by 17 pixel menu entry whose nested entries depend on the
 * subject it is shown for. Each call to setContextualMenuSubject rebuilds the set: it holds one
 * small, unlabelled message flow entry when the subject is an EndMessageEvent,
 * IntermediateThrowingMessageEvent, DefaultTask or CallActivity, and is empty otherwise. Until a
 * subject is set, getDragProxies returns an empty set.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.connectors;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.CallActivity;
import com.sellefen.petalsbpm.bpmndiagram.ui.activities.DefaultTask;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.EndMessageEvent;
import com.sellefen.petalsbpm.bpmndiagram.ui.events.IntermediateThrowingMessageEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class SequenceFlowMenuDragProxy extends SequenceFlowDragProxy
																	implements IHasMenuDragProxy {

	private LinkedHashSet<IHasMenuDragProxy> subDragProxies;
	private IHasDragProxyContextualMenu subject;
	
	public SequenceFlowMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		// Empty until setContextualMenuSubject runs for the first time.
		subDragProxies = new LinkedHashSet<>();
		
		setPixelSize(17, 17);
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}

	@Override
	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		this.subject = subject;
		// Example: a DefaultTask subject leaves one message flow entry; a later subject of any
		// other type, or null, fails every instanceof test and leaves the set empty.
		subDragProxies.clear();
		// A fresh entry is built on every call, even when the subject does not qualify and the
		// entry is not added.
		MessageFlowMenuDragProxy m = new MessageFlowMenuDragProxy(getUIPanel());
		m.setSmallIcon(true);
		m.setLabelVisible(false);
		
		// message flows are only offered for elements that can send messages
		if (	subject instanceof EndMessageEvent					||
				subject instanceof IntermediateThrowingMessageEvent	||
				subject instanceof DefaultTask						||
				subject instanceof CallActivity) {
			
			// Entries added for earlier subjects are cleared above, so only this subject's entry remains.
			subDragProxies.add(m);
		}
	}

	@Override
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}

	/**
	 * Returns the live set, so its contents change whenever a new subject is set.
	 */
	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return subDragProxies;
	}

	@Override
	public float getHeight() {
		return getOffsetHeight();
	}

	@Override
	public Direction getMenuDirection() {
		return null;
	}

	@Override
	public float getWidth() {
		return getOffsetWidth();
	}

	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}
	
}
