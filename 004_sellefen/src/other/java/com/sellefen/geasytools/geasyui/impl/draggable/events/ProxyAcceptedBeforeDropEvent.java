/*
 * Couples a drag proxy with the accepted-before-drop event it concerns, packaged as a GWT event
 * for IDragProxyHandler listeners. Handlers are found through the static TYPE returned by
 * getAssociatedType, and dispatch calls onProxyAcceptedBeforeDrop on each one. The two getters
 * return exactly what the constructor stored.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedBeforeDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyAcceptedBeforeDropEvent extends GwtEvent<IDragProxyHandler> implements IProxyAcceptedBeforeDropEvent {

	/**
	 * The handler type
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();


	/**
	 * The associated proxy
	 */
	private IDragProxy dragProxy;

	/**
	 * The associated event
	 */
	private IAcceptedBeforeDropEvent acceptedBeforeDropEvent;

	/**
	 * Constructor
	 * @param dragProxy A proxy
	 * @param acceptedBeforeDropEvent the associated event
	 */
	public ProxyAcceptedBeforeDropEvent(IDragProxy dragProxy, IAcceptedBeforeDropEvent acceptedBeforeDropEvent) {
		super();
		this.dragProxy = dragProxy;
		this.acceptedBeforeDropEvent = acceptedBeforeDropEvent;
	}

	@Override
	protected void dispatch(IDragProxyHandler handler) {
		handler.onProxyAcceptedBeforeDrop(this);
		
	}

	@Override
	public Type<IDragProxyHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDragProxy getDragProxy() {
		return this.dragProxy;
	}

	/**
	 * Returns the wrapped event given to the constructor, which does no check, so a null passed
	 * there comes back as null here.
	 */
	@Override
	public IAcceptedBeforeDropEvent getAcceptedBedoreDropEvent() {
		return this.acceptedBeforeDropEvent;
	}

}
