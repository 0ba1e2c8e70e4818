/*
 * Ties a drag proxy to the refused-after-drop event it concerns and delivers the pair as a GWT
 * event to IDragProxyHandler listeners registered under the static TYPE. When the event is fired,
 * dispatch hands this object to onProxyRefusedAfterDrop. The handler then reads the proxy and the
 * refusal through the two getters.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyRefusedAfterDropEvent extends GwtEvent<IDragProxyHandler> implements IProxyRefusedAfterDropEvent {

	/**
	 * the handler type
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();


	/**
	 * The associated proxy
	 */
	private IDragProxy dragProxy;

	/**
	 * the associated event
	 */
	private IRefusedAfterDropEvent refusedBeforeDropEvent;

	/**
	 * Constructor
	 * @param dragProxy A proxy
	 * @param refusedAfterDropEvent The associated event
	 */
	public ProxyRefusedAfterDropEvent(IDragProxy dragProxy, IRefusedAfterDropEvent refusedAfterDropEvent) {
		super();
		this.dragProxy = dragProxy;
		// The refused-after-drop event is kept in the field named refusedBeforeDropEvent, and
		// getRefusedAfterDropEvent returns it unchanged.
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
		return this.dragProxy;
	}

	@Override
	public IRefusedAfterDropEvent getRefusedAfterDropEvent() {
		return this.refusedBeforeDropEvent;
	}

}
