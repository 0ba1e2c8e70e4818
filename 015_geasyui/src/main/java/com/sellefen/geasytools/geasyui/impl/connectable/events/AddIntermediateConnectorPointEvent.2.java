package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event announcing a connector point added between two neighbouring points. Values are stored as
 * given, with no null checks, and are handed to ConnectorHandler.onAddIntermediateConnectorPoint.
 */
public class AddIntermediateConnectorPointEvent extends GwtEvent<ConnectorHandler> implements IAddIntermediateConnectorPointEvent {
	
	/**
	 * One shared key for all instances; handlers registered under it receive every event of this
	 * class.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	private IConnectorPoint previousPoint, nextPoint, point;

	/**
	 * @param connectorPoint
	 * @param previousPoint
	 * @param nextPoint
	 */
	public AddIntermediateConnectorPointEvent( IConnectorPoint connectorPoint, IConnectorPoint previousPoint, IConnectorPoint nextPoint ) {
		// The first constructor argument becomes the point that getConnectorPoint returns.
		point = connectorPoint;
		this.previousPoint = previousPoint;
		this.nextPoint = nextPoint;
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
	 */
	@Override
	protected void dispatch( ConnectorHandler handler ) {
		handler.onAddIntermediateConnectorPoint( this );
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
	 */
	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent#getNextPoint()
	 */
	@Override
	public IConnectorPoint getNextPoint() {
		return nextPoint;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent#getPreviousPoint()
	 */
	@Override
	public IConnectorPoint getPreviousPoint() {
		return previousPoint;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent#getConnectorPoint()
	 */
	@Override
	public IConnectorPoint getConnectorPoint() {
		return point;
	}

}
