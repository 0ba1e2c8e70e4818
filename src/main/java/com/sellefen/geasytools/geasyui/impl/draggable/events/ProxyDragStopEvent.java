/*
 * Announces the end of a drag to IDragProxyHandler listeners, pairing the drag proxy with the
 * IDragStopEvent that ended it. Dispatch calls onProxyDragStop.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStopEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyDragStopEvent extends GwtEvent<IDragProxyHandler>
		implements IProxyDragStopEvent {

	/**
	 * Proxy handlers must register under this key to receive stop events.
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();
	
	private IDragProxy dragProxy;
	private IDragStopEvent dragStopEvent;

	public ProxyDragStopEvent(IDragProxy dragProxy, IDragStopEvent dragStopEvent) {
		this.dragProxy = dragProxy;
		this.dragStopEvent = dragStopEvent;
	}
	
	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyDragStop(this);
	}

	@Override
	public Type<IDragProxyHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDragProxy getDragProxy() {
		return dragProxy;
	}

	/**
	 * Returns the IDragStopEvent stored at construction, under the accessor name getDragStartEvent
	 * that the IProxyDragStopEvent supertype declares.
	 */
	@Override
	public IDragStopEvent getDragStartEvent() {
		return dragStopEvent;
	}

}
