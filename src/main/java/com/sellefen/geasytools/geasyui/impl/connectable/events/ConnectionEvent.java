/*
 * Signals that a connection was made from a source element to a target element. The constructor
 * sets both values once, getConnectionSource and getConnectionTarget return them, and dispatch
 * routes the event to ConnectorHandler.onConnection.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ConnectionEvent extends GwtEvent<ConnectorHandler> implements
		IConnectionEvent {
	
	/**
	 * The Type is shared by every ConnectionEvent. It is the key handlers register under and the
	 * value getAssociatedType returns.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();
	private IConnectableElement source, target;
	
	/**
	 * @param source
	 * @param target
	 */
	public ConnectionEvent(IConnectableElement source, IConnectableElement target) {
		// Source and target are stored as passed. Nothing here checks for null or for source equal
		// to target.
		this.source = source;
		this.target = target;
	}

	@Override
	protected void dispatch(ConnectorHandler handler) {
		handler.onConnection(this);
		
	}

	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}


	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent#getConnectionSource()
	 */
	@Override
	public IConnectableElement getConnectionSource() {
		return source;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent#getConnectionTarget()
	 */
	@Override
	public IConnectableElement getConnectionTarget() {
		return target;
	}

}
