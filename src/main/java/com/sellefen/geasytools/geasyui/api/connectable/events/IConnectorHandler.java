package com.sellefen.geasytools.geasyui.api.connectable.events;

/**
 * Implementations must provide the callbacks without a default body, even ones they ignore.
 */
public interface IConnectorHandler {
	void onConnection(IConnectionEvent connectionEvent);
	/**
	 * A way point is asked for; by default the request is handed to onAddWayPoint.
	 */
	default void onAddWayPointRequest(IAddWayPointEvent addWayPointEvent) {
		onAddWayPoint(addWayPointEvent);
	}
	/**
	 * When a point is added to connector making the connector
	 * not linear anymore
	 * @param addWayPointEvent
	 */
	default void onAddWayPoint(IAddWayPointEvent addWayPointEvent) {
	}
	void onRemoveWayPoint(IRemoveWayPointEvent removeWayPointEvent);
	void onRefresh(IRefreshEvent refreshEvent);
	void onAddIntermediateConnectorPoint(IAddIntermediateConnectorPointEvent addIntermediateConnectorPoint);
	void onRemoveIntermediateConnectorPoint(IRemoveIntermediateConnectorPointEvent removeIntermediateConnectorPoint);
	void onDisconnection(IDisconnectionEvent disconnectionEvent);
}
