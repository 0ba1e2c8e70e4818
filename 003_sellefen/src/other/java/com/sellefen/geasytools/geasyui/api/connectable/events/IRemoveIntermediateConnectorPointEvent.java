/*
 * Event data giving the intermediate point removed from a connector.
 */
package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;

public interface IRemoveIntermediateConnectorPointEvent {
	IConnectorPoint getConnectorPoint();
}
