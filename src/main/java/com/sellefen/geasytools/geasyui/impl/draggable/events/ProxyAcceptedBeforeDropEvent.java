/*
 * Wraps an IAcceptedBeforeDropEvent with the drag proxy it concerns and delivers the pair to
 * IDragProxyHandler listeners through onProxyAcceptedBeforeDrop. Both references are fixed at
 * construction, and the inner event supplies the droppable element that accepted the drag.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedBeforeDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyAcceptedBeforeDropEvent extends GwtEvent<IDragProxyHandler> 
	implements IProxyAcceptedBeforeDropEvent {

	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();
	
	private IDragProxy dragProxy;
	private IAcceptedBeforeDropEvent acceptedBeforeDropEvent;
	
	public ProxyAcceptedBeforeDropEvent(
			IDragProxy dragProxy, 
			IAcceptedBeforeDropEvent acceptedBeforeDropEvent
	) {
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
		return dragProxy;
	}

	@Override
	public IAcceptedBeforeDropEvent getAcceptedBedoreDropEvent() {
		return acceptedBeforeDropEvent;
	}

}
