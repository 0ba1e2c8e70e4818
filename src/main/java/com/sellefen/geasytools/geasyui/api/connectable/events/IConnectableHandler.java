package com.sellefen.geasytools.geasyui.api.connectable.events;

/**
 * A connectable handler define what to do when
 * a given connectable element is connected
 * 
 */
public interface IConnectableHandler {
	/**
	 * The event carries both ends of the connection, source and target.
	 */
	void onConnection(IConnectionEvent event);
}
