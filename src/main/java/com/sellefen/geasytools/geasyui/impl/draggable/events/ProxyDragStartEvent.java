/*
 * Announces the start of a drag to IDragProxyHandler listeners, pairing the drag proxy with the
 * IDragStartEvent that began it. The event bus selects handlers by TYPE and calls dispatch, which
 * invokes onProxyDragStart. The constructor is the only place the two fields are set.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStartEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyDragStartEvent extends GwtEvent<IDragProxyHandler>
		implements IProxyDragStartEvent {

	/**
	 * Each proxy event class has its own Type instance, so start, move and stop handlers are told
	 * apart by this key.
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();
	
	private IDragProxy dragProxy;
	private IDragStartEvent dragStartEvent;

	public ProxyDragStartEvent(IDragProxy dragProxy, IDragStartEvent dragStartEvent) {
		this.dragProxy = dragProxy;
		this.dragStartEvent = dragStartEvent;
	}
	
	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyDragStart(this);
	}

	@Override
	public Type<IDragProxyHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDragProxy getDragProxy() {
		return dragProxy;
	}

	@Override
	public IDragStartEvent getDragStartEvent() {
		return dragStartEvent;
	}

}
