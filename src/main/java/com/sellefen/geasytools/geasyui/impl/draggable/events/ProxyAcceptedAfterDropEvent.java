/*
 * Wraps an IAcceptedAfterDropEvent so that IDragProxyHandler listeners learn which drag proxy took
 * part in the accepted drop. The constructor pairs the proxy with the inner event, and dispatch
 * hands the wrapper to onProxyAcceptedAfterDrop. Handlers reach the element and the accepted-drop
 * details through getAcceptedAfterDropEvent.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedAfterDropEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ProxyAcceptedAfterDropEvent extends GwtEvent<IDragProxyHandler>
		implements IProxyAcceptedAfterDropEvent {

	/**
	 * This key is distinct from AcceptedAfterDropEvent.TYPE, so registering for one of the two
	 * events does not deliver the other.
	 */
	public static Type<IDragProxyHandler> TYPE = new Type<IDragProxyHandler>();
	
	private IDragProxy dragProxy;
	private IAcceptedAfterDropEvent acceptedAfterDropEvent;
	
	public ProxyAcceptedAfterDropEvent(
			IDragProxy dragProxy,
			IAcceptedAfterDropEvent acceptedAfterDropEvent
	) {
		this.dragProxy = dragProxy;
		this.acceptedAfterDropEvent = acceptedAfterDropEvent;
	}
	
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
		return dragProxy;
	}

	@Override
	public IAcceptedAfterDropEvent getAcceptedAfterDropEvent() {
		return acceptedAfterDropEvent;
	}

}
