/*
 * Builds the exclusive-gateway menu entry, the only proxy here whose child menu is filled in its
 * constructor. The constructor creates a parallel-gateway and an event-based-gateway menu proxy
 * and shows both as small icons without labels. Both children go into the child set in that order.
 * Size queries and mouse-over registration go to the widget itself, and the contextual-menu
 * subject is stored and returned unchanged.
 */
package com.sellefen.petalsbpm.bpmndiagram.dragproxy.impl.gateways;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.LinkedHashSet;

public class ExclusiveGatewayMenuDragProxy extends ExclusiveGatewayDragProxy implements IHasMenuDragProxy {

	private LinkedHashSet<IHasMenuDragProxy> subDragProxies = new LinkedHashSet<IHasMenuDragProxy>();

	private IHasDragProxyContextualMenu subject;

	public ExclusiveGatewayMenuDragProxy(IUIPanel uipanel) {
		super(uipanel);
		// Sets this widget to 17 pixels wide by 17 pixels high before the children are built.
		setPixelSize(17,17);
		// Each child is built on the panel returned by getUIPanel, so it is placed on the same
		// panel this proxy uses.
		ParallelGatewayMenuDragProxy parallelGateway = new ParallelGatewayMenuDragProxy (getUIPanel());
		parallelGateway.setLabelVisible(false);
		parallelGateway.setSmallIcon(true);
		EventBasedGatewayMenuDragProxy eventBasedGateway = new EventBasedGatewayMenuDragProxy (getUIPanel());
		eventBasedGateway.setLabelVisible(false);
		eventBasedGateway.setSmallIcon(true);
		// The set keeps insertion order, so anything iterating getDragProxies meets the parallel
		// gateway before the event-based one.
		subDragProxies.add(parallelGateway);
		subDragProxies.add(eventBasedGateway);

	}

	@Override
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}


	@Override
	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		// Registers the handler for DOM mouseover events on this widget. The returned registration
		// can later remove it.
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	@Override
	public float getHeight() {
		// Offset height is the rendered height in pixels, so it reads 0 while the widget is
		// detached or not displayed. getWidth behaves the same way.
		return getOffsetHeight();
	}

	@Override
	public float getWidth() {
		return getOffsetWidth();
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
