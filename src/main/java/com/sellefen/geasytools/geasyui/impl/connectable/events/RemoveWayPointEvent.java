/*
 * Reports that a connector way point was removed. The constructor stores the removed point once,
 * getRemovedWayPoint returns it, and dispatch sends the event to
 * ConnectorHandler.onRemoveWayPoint.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveWayPointEvent;
import com.google.gwt.event.shared.GwtEvent;

public class RemoveWayPointEvent extends GwtEvent<ConnectorHandler> implements IRemoveWayPointEvent {
	
	/**
	 * The Type is shared by every RemoveWayPointEvent and is returned by getAssociatedType, so
	 * handlers registered under it receive these events.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	private IConnectorPoint removedPoint;

	/**
	 * @param removedPoint
	 */
	public RemoveWayPointEvent( IConnectorPoint removedPoint ) {
		// The point is stored as given, null included.
		this.removedPoint = removedPoint;
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
	 */
	@Override
	protected void dispatch( ConnectorHandler handler ) {
		// This is the remove callback of ConnectorHandler, as opposed to the add request handled
		// by onAddWayPointRequest.
		handler.onRemoveWayPoint( this );
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
	 */
	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveWayPointEvent#getRemovedWayPoint()
	 */
	@Override
	public IConnectorPoint getRemovedWayPoint() {
		return removedPoint;
	}

}
