/*
 * Extends the event-based-gateway drag proxy so it can serve as an entry in a drag-proxy
 * contextual menu. ExclusiveGatewayMenuDragProxy builds one of these as the second child of its
 * own menu, shown there as a small icon without a label. Its own child set starts empty, and the
 * contextual-menu subject is stored and returned unchanged.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class EventBasedGatewayMenuDragProxy extends EventBasedGatewayDragProxy implements IHasMenuDragProxy {

	/**
	 * Child menu proxies in insertion order. The constructor adds none, so the set stays empty
	 * unless a caller adds to the set returned by getDragProxies.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();

	/**
	 * Null until setContextualMenuSubject is called.
	 */
	private IHasDragProxyContextualMenu subject;

	public EventBasedGatewayMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
	}

	@Override
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}

	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return null;
	}

	@Override
	public Direction getMenuDirection() {
		return null;
	}

	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return subDragProxies;
	}

	@Override
	public IHasDragProxyContextualMenu getContextualMenuSubject() {
		return subject;
	}

	@Override
	public void setContextualMenuSubject(IHasDragProxyContextualMenu subject) {
		this.subject = subject;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public float getWidth() {
		return 0;
	}
}
