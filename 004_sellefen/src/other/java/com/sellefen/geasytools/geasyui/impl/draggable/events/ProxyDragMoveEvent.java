/*
 * Carries a drag proxy together with the drag-move event it follows, as a GWT event for
 * IDragProxyHandler listeners keyed by the static TYPE. Firing it makes the bus call dispatch,
 * which hands the whole object to onProxyDragMove so the handler can read both stored references.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragMoveEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyDragMoveEvent extends GwtEvent<IDragProxyHandler> implements IProxyDragMoveEvent {

	/**
	 * The handler type
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();

	/**
	 * The dragged item
	 */
	private IDragProxy dragProxy;

	/**
	 * The associated drag move event
	 */
	private IDragMoveEvent dragMoveEvent;


	/**
	 * Constructor
	 * @param dragProxy the dragged proxy
	 * @param dragStartEvent the associated drag move event
	 */
	public ProxyDragMoveEvent(IDragProxy dragProxy, IDragMoveEvent dragStartEvent) {
		super();
		this.dragProxy = dragProxy;
		// The constructor parameter named dragStartEvent holds the drag-move event. It is kept in
		// dragMoveEvent and handed back by getDragStartEvent.
		this.dragMoveEvent = dragStartEvent;
	}


	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyDragMove(this);
		
	}

	@Override
	public Type<IDragProxyHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDragProxy getDragProxy() {
		return this.dragProxy;
	}

	@Override
	public IDragMoveEvent getDragStartEvent() {
		return this.dragMoveEvent;
	}

}
