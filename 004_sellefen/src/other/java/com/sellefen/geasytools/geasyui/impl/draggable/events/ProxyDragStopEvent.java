/*
 * Joins a drag proxy with the drag-stop event it reports on, fired as a GWT event to
 * IDragProxyHandler listeners found by the static TYPE. The constructor stores both values,
 * dispatch passes this object to onProxyDragStop, and the getters return the stored references.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStopEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyDragStopEvent extends GwtEvent<IDragProxyHandler> implements IProxyDragStopEvent {

	/**
	 * the handler type
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();

	/**
	 * The associated proxy
	 */
	private IDragProxy dragProxy;

	/**
	 * The associated drag stop event
	 */
	private IDragStopEvent dragStopEvent;


	/**
	 * Constructor
	 * @param dragProxy The associated proxy
	 * @param dragStopEvent The associated drag stop event
	 */
	public ProxyDragStopEvent(IDragProxy dragProxy, IDragStopEvent dragStopEvent) {
		super();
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
		return this.dragProxy;
	}

	/**
	 * Returns the drag-stop event stored by the constructor. The getter's name is fixed by the
	 * IProxyDragStopEvent interface it overrides.
	 */
	@Override
	public IDragStopEvent getDragStartEvent() {
		return this.dragStopEvent;
	}

}
