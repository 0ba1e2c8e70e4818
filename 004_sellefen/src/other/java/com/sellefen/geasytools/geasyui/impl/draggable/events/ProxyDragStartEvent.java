/*
 * Wraps a drag proxy and the drag-start event it belongs to into one GWT event for
 * IDragProxyHandler listeners. Handlers subscribe under the static TYPE, which getAssociatedType
 * returns so the bus can find them, and dispatch then passes this object to onProxyDragStart.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStartEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyDragStartEvent extends GwtEvent<IDragProxyHandler> implements IProxyDragStartEvent {

	/**
	 * The handler type
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();

	/**
	 * The dragged item
	 */
	private IDragProxy dragProxy;

	/**
	 * The associated drag starts event
	 */
	private IDragStartEvent dragStartEvent;


	/**
	 * Constructor
	 * @param dragProxy the dragged proxy
	 * @param dragStartEvent the associated drag starts event thrown
	 */
	public ProxyDragStartEvent(IDragProxy dragProxy, IDragStartEvent dragStartEvent) {
		super();
		this.dragProxy = dragProxy;
		this.dragStartEvent = dragStartEvent;
	}


	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyDragStart(this);

	}

	/**
	 * All instances share the one static TYPE, so every handler added under it receives each
	 * ProxyDragStartEvent fired on the same bus.
	 */
	@Override
	public Type<IDragProxyHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDragProxy getDragProxy() {
		return this.dragProxy;
	}

	@Override
	public IDragStartEvent getDragStartEvent() {
		return this.dragStartEvent;
	}

}
