/*
 * Event data for an intermediate point added to a connector, giving the new point and its
 * neighbours on each side.
 */
package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;

public interface IAddIntermediateConnectorPointEvent {
	IConnectorPoint getConnectorPoint();

	IConnectorPoint getPreviousPoint();

	IConnectorPoint getNextPoint();
}
