/*
 * Defines a GWT event carrying a single removed connector point and routes it to
 * ConnectorHandler.onRemoveIntermediateConnectorPoint, where the handler reads the point back
 * through getConnectorPoint.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveIntermediateConnectorPointEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event carrying the intermediate point taken out of a connector.
 */
public class RemoveIntermediateConnectorPointEvent extends GwtEvent<ConnectorHandler>
		implements IRemoveIntermediateConnectorPointEvent {

	/**
	 * Registration and routing key shared by all instances; it is a separate Type from
	 * DisconnectionEvent.TYPE, so a ConnectorHandler must be added under each one it wants.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	private IConnectorPoint point;

	public RemoveIntermediateConnectorPointEvent(IConnectorPoint point) {
		this.point = point;
	}

	@Override
	protected void dispatch(ConnectorHandler handler) {
		handler.onRemoveIntermediateConnectorPoint(this);
	}

	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IConnectorPoint getConnectorPoint() {
		return point;
	}
}
