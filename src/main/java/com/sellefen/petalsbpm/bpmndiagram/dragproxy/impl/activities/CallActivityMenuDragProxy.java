/*
 * Adapts the call activity proxy for use in a contextual menu. It keeps the menu subject it
 * belongs to and an ordered set of nested menu proxies; the menu code sets and reads both through
 * IHasMenuDragProxy.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

/**
 * CallActivityMenuDragProxy is a CallActivityDragProxy 
 * used in a contextual menu.
 * */
public class CallActivityMenuDragProxy extends CallActivityDragProxy implements IHasMenuDragProxy {

	/**
	 * Keeps insertion order and ignores duplicates. getDragProxies returns this same set, which
	 * starts empty, and callers fill it directly.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();
	/**
	 * Null until setContextualMenuSubject assigns a subject.
	 */
	private IHasDragProxyContextualMenu subject;
	
	/**
	 * Unlike the other menu proxies here, this constructor sets no pixel size, so the widget keeps
	 * whatever size its superclass gives it.
	 */
	public CallActivityMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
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
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return subDragProxies;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public Direction getMenuDirection() {
		return null;
	}

	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return null;
	}

	@Override
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}
}
