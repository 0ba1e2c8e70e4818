/*
 * Carries the single way point taken out of a connector.
 */
package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;

public interface IRemoveWayPointEvent {
	IConnectorPoint getRemovedWayPoint();
}
