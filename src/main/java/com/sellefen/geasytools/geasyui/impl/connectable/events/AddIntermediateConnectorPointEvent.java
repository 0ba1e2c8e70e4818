/*
 * GWT event fired when a connector point is inserted between two existing points. It carries the
 * new point and its two neighbours, and dispatch hands the event to the
 * onAddIntermediateConnectorPoint callback of each ConnectorHandler registered under TYPE.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent;
import com.google.gwt.event.shared.GwtEvent;

public class AddIntermediateConnectorPointEvent extends GwtEvent<ConnectorHandler> 
	implements IAddIntermediateConnectorPointEvent
{

	/**
	 * Shared key under which handlers register; getAssociatedType returns it so the event bus can
	 * find those handlers for this event.
	 */
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	private IConnectorPoint previousPoint, nextPoint, point;
	
	/**
	 * The argument order differs from the field declaration: the inserted point comes first, then
	 * the previous point, then the next point.
	 */
	public AddIntermediateConnectorPointEvent(IConnectorPoint point, IConnectorPoint previousPoint, IConnectorPoint nextPoint) {
		super();
		this.point = point;
		this.previousPoint = previousPoint;
		this.nextPoint = nextPoint;
	}

	@Override
	protected void dispatch(ConnectorHandler handler) {
		handler.onAddIntermediateConnectorPoint(this);	
	}

	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IConnectorPoint getNextPoint() {
		return nextPoint;
	}

	@Override
	public IConnectorPoint getPreviousPoint() {
		return previousPoint;
	}

	@Override
	public IConnectorPoint getConnectorPoint() {
		return point;
	}


}
