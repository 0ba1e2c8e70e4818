/*
 * Bundles a drag proxy with the refused-before-drop event it relates to, sent as a GWT event to
 * IDragProxyHandler listeners keyed by the static TYPE. The constructor stores both references,
 * dispatch forwards this object to onProxyRefusedBeforeDrop, and the getters return what was
 * stored.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyRefusedBeforeDropEvent extends GwtEvent<IDragProxyHandler> implements IProxyRefusedBeforeDropEvent {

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
	private IRefusedBeforeDropEvent refusedBeforeDropEvent;


	/**
	 * Constructor
	 * @param dragProxy A proxy
	 * @param refusedBeforeDropEvent The associated event
	 */
	public ProxyRefusedBeforeDropEvent(IDragProxy dragProxy, IRefusedBeforeDropEvent refusedBeforeDropEvent) {
		super();
		this.dragProxy = dragProxy;
		this.refusedBeforeDropEvent = refusedBeforeDropEvent;
	}

	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyRefusedBeforeDrop(this);
		
	}

	/**
	 * Returning the shared static TYPE is how the event bus matches this event to handlers added
	 * with that same key. Handlers registered under ProxyRefusedBeforeDropEvent.TYPE would not
	 * receive it if another value were returned.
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
	public IRefusedBeforeDropEvent getRefusedBeforeDropEvent() {
		return this.refusedBeforeDropEvent;
	}

}
