/*
 * Wraps an IDragMoveEvent with the drag proxy being moved, so IDragProxyHandler listeners can
 * follow the proxy during a drag. Dispatch forwards the wrapper to onProxyDragMove.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragMoveEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyDragMoveEvent extends GwtEvent<IDragProxyHandler>
		implements IProxyDragMoveEvent {

	/**
	 * Proxy handlers register under this instance to receive move notifications.
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();
	
	private IDragProxy dragProxy;
	private IDragMoveEvent dragMoveEvent;

	/**
	 * The move event passed here is stored in dragMoveEvent, and it is the value that
	 * getDragStartEvent returns.
	 */
	public ProxyDragMoveEvent(IDragProxy dragProxy, IDragMoveEvent dragStartEvent) {
		this.dragProxy = dragProxy;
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
		return dragProxy;
	}

	@Override
	public IDragMoveEvent getDragStartEvent() {
		return dragMoveEvent;
	}

}
