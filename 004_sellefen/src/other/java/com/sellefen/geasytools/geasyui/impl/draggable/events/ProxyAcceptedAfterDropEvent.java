/*
 * Pairs a drag proxy with the accepted-after-drop event it reacts to, as a GWT event sent to
 * IDragProxyHandler listeners. The constructor stores both references as given. When the event is
 * fired, the event bus uses getAssociatedType to find the handlers registered under TYPE, then
 * calls dispatch once for each of them. The getters return the stored values.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedAfterDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyAcceptedAfterDropEvent extends GwtEvent<IDragProxyHandler> implements IProxyAcceptedAfterDropEvent {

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
	private IAcceptedAfterDropEvent acceptedAfterDropEvent;


	/**
	 * Constructor
	 * @param dragProxy A proxy
	 * @param acceptedAfterDropEvent the associated event
	 */
	public ProxyAcceptedAfterDropEvent(IDragProxy dragProxy, IAcceptedAfterDropEvent acceptedAfterDropEvent) {
		super();
		this.dragProxy = dragProxy;
		this.acceptedAfterDropEvent = acceptedAfterDropEvent;
	}

	/**
	 * This forwards the whole object rather than its parts, so each handler reads both the proxy
	 * and the wrapped event through the getters.
	 */
	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyAcceptedAfterDrop(this);
		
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
	public IAcceptedAfterDropEvent getAcceptedAfterDropEvent() {
		return this.acceptedAfterDropEvent;
	}

}
