/*
 * Makes the business rule task proxy into a 17-by-17-pixel entry in a contextual menu. It keeps
 * the menu subject it belongs to and an ordered set of nested menu proxies; the menu code reads
 * and writes both through IHasMenuDragProxy. Width and height come from the rendered widget, and
 * mouse-over listeners attach straight to its DOM element.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.activities;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

/**
 * BusinessRuleTaskMenuDragProxy is a BusinessRuleTaskDragProxy 
 * used in a contextual menu.
 * */
public class BusinessRuleTaskMenuDragProxy extends BusinessRuleTaskDragProxy implements IHasMenuDragProxy {

	/**
	 * A LinkedHashSet keeps the order in which proxies are added and drops duplicates. The set
	 * starts empty, and getDragProxies returns this same set, so callers add to it directly.
	 */
	private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();
	/**
	 * Stays null until setContextualMenuSubject is called.
	 */
	private IHasDragProxyContextualMenu subject;
	
	public BusinessRuleTaskMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		// Runs after the superclass constructor, so this 17x17 size replaces any size the
		// inherited proxy set.
		this.setPixelSize(17, 17);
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

	/**
	 * Reads the rendered offset height. It is 0 while the widget is detached; once attached it is
	 * 17 unless CSS adds padding or borders.
	 */
	@Override
	public float getHeight() {
		return this.getOffsetHeight();
	}

	@Override
	public Direction getMenuDirection() {
		return null;
	}

	@Override
	public float getWidth() {
		return this.getOffsetWidth();
	}

	/**
	 * addDomHandler sinks mouseover on this widget's own element. The registration it returns
	 * removes the handler again.
	 */
	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	@Override
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}
}
