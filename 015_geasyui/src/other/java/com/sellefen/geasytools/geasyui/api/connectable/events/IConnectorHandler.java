package com.sellefen.geasytools.geasyui.api.connectable.events;

/**
 * Listener for a connector's events: connection, way point added or removed, and refresh.
 */
public interface IConnectorHandler {
	/**
	 * when the connector is connected to its source and its target
	 * @param connectionEvent
	 */
	void onConnection(IConnectionEvent connectionEvent);
	/**
	 * When a point is added to connector making the connector
	 * not linear anymore
	 * @param addWayPointEvent
	 */
	void onAddWayPoint(IAddWayPointEvent addWayPointEvent);
	/**
	 * When way point is remove from connector
	 * @param removeWayPointEvent
	 */
	void onRemoveWayPoint(IRemoveWayPointEvent removeWayPointEvent);
	/**
	 * When graphics needs to be refreshed
	 * @param event
	 */
	void onRefresh(IRefreshEvent event);
}
