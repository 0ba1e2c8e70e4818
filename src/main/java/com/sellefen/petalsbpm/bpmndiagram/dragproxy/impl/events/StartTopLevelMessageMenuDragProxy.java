/*
 * Extends the start-message drag proxy so it can also serve as an entry in a drag-proxy contextual
 * menu through IHasMenuDragProxy. It keeps its own ordered set of child menu proxies, which the
 * constructor leaves empty. It also holds whichever contextual-menu subject it was last given, and
 * returns both through the matching getters.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.events;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class StartTopLevelMessageMenuDragProxy extends StartTopLevelMessageDragProxy implements IHasMenuDragProxy {
	
	/**
	 * Keeps insertion order and drops duplicates. getDragProxies hands out this same set, so a
	 * caller that adds to it changes this proxy's menu.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();

	/**
	 * Null until setContextualMenuSubject is called, and each later call replaces the stored
	 * value.
	 */
	private IHasDragProxyContextualMenu subject;

	public StartTopLevelMessageMenuDragProxy(IUIPanel uipanel) {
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
	public float getHeight() {
		return 0;
	}

	@Override
	public float getWidth() {
		return 0;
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
}
