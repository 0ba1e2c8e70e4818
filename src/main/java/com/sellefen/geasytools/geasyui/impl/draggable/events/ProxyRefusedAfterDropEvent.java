/*
 * Wraps an IRefusedAfterDropEvent with the drag proxy it concerns, so IDragProxyHandler listeners
 * learn that a drop was refused and can act on the proxy. Dispatch calls onProxyRefusedAfterDrop.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyRefusedAfterDropEvent extends GwtEvent<IDragProxyHandler> 
	implements IProxyRefusedAfterDropEvent {

	/**
	 * Proxy handlers must be registered under this exact instance, since GWT compares event types
	 * by identity.
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();
	
	private IDragProxy dragProxy;
	/**
	 * Holds the refused-after-drop event passed to the constructor, which getRefusedAfterDropEvent
	 * returns as stored.
	 */
	private IRefusedAfterDropEvent refusedBeforeDropEvent;
	
	public ProxyRefusedAfterDropEvent(
			IDragProxy dragProxy, 
			IRefusedAfterDropEvent refusedAfterDropEvent
	) {
		this.dragProxy = dragProxy;
		this.refusedBeforeDropEvent = refusedAfterDropEvent;
	}
	
	@Override
	protected void dispatch(IDragProxyHandler handler) {
			handler.onProxyRefusedAfterDrop(this);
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
	public IRefusedAfterDropEvent getRefusedAfterDropEvent() {
		return refusedBeforeDropEvent;
	}

}
