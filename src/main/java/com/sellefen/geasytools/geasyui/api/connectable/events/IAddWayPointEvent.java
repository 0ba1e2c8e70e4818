/*
 * Carries where a new way point goes and the two existing points it lands between.
 */
package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.core.IPoint;

public interface IAddWayPointEvent {
	
	IPoint getWayPointPosition();
	IConnectorPoint getPreviousPoint();
	IConnectorPoint getNextPoint();
	
}
