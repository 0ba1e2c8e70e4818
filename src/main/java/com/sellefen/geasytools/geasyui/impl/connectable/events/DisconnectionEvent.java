/*
 * Defines a GWT event that a connector raises when one or both of its ends lose their element, and
 * routes it to ConnectorHandler.onDisconnection. Handlers get the event itself and read the two
 * former elements through the getters, which return exactly what the constructor was given.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.events.IDisconnectionEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event carrying the source and the target a connector was disconnected from; the end that stays
 * connected is null.
 */
public class DisconnectionEvent extends GwtEvent<ConnectorHandler> implements IDisconnectionEvent {

	/**
	 * One Type key shared by every instance; handlers added under it on a HandlerManager receive
	 * all DisconnectionEvents fired there.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	private IConnectableElement source, target;

	public DisconnectionEvent(IConnectableElement source, IConnectableElement target) {
		this.source = source;
		this.target = target;
	}

	@Override
	protected void dispatch(ConnectorHandler handler) {
		handler.onDisconnection(this);
	}

	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IConnectableElement getDisconnectedSource() {
		return source;
	}

	@Override
	public IConnectableElement getDisconnectedTarget() {
		return target;
	}
}
