/*
 * Carries a request to add a way point at a given position between two existing connector points
 * of a connection. The constructor sets all three values once, and the getters return them
 * unchanged. When the event is fired, dispatch hands it to the handler's onAddWayPointRequest
 * callback, which reads the position and the two neighbours through the IAddWayPointEvent getters.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.google.gwt.event.shared.GwtEvent;

public class AddWayPointEvent extends GwtEvent<ConnectorHandler> implements IAddWayPointEvent {
	
	/**
	 * A single Type instance is shared by every AddWayPointEvent. Handlers registered under it
	 * receive these events, because getAssociatedType returns it.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	/**
	 * These are the connector points on either side of the new way point, kept as given, null
	 * included.
	 */
	private IConnectorPoint previousPoint, nextPoint;
	private IPoint point;

	/**
	 * @param intermediateConnectorPoint
	 * @param previousPoint
	 * @param nextPoint
	 */
	public AddWayPointEvent( IPoint intermediateConnectorPoint, IConnectorPoint previousPoint, IConnectorPoint nextPoint ) {
		// The constructor argument intermediateConnectorPoint is stored as point and later
		// returned by getWayPointPosition.
		point = intermediateConnectorPoint;
		this.previousPoint = previousPoint;
		this.nextPoint = nextPoint;
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
	 */
	@Override
	protected void dispatch( ConnectorHandler handler ) {
		// ConnectorHandler has a separate callback for each connector event, and this one selects
		// the add-way-point callback.
		handler.onAddWayPointRequest( this );
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
	 */
	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent#getWayPointPosition()
	 */
	@Override
	public IPoint getWayPointPosition() {
		return point;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent#getNextPoint()
	 */
	@Override
	public IConnectorPoint getNextPoint() {
		return nextPoint;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent#getPreviousPoint()
	 */
	@Override
	public IConnectorPoint getPreviousPoint() {
		return previousPoint;
	}

}
