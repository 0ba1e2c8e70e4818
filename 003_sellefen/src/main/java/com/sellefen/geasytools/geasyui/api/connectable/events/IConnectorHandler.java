package com.sellefen.geasytools.geasyui.api.connectable.events;

/**
 * Implementations must provide all seven callbacks, even ones they ignore.
 */
public interface IConnectorHandler {
	void onConnection(IConnectionEvent connectionEvent);
	void onAddWayPointRequest(IAddWayPointEvent addWayPointEvent);
	void onRemoveWayPoint(IRemoveWayPointEvent removeWayPointEvent);
	void onRefresh(IRefreshEvent refreshEvent);
	void onAddIntermediateConnectorPoint(IAddIntermediateConnectorPointEvent addIntermediateConnectorPoint);
	void onRemoveIntermediateConnectorPoint(IRemoveIntermediateConnectorPointEvent removeIntermediateConnectorPoint);
	void onDisconnection(IDisconnectionEvent disconnectionEvent);
}
