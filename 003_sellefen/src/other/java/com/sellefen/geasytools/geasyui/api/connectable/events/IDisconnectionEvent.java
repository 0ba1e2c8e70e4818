/*
 * Event data naming the source and target elements a connector was disconnected from.
 */
package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;

public interface IDisconnectionEvent {
	IConnectableElement getDisconnectedSource();
	
	IConnectableElement getDisconnectedTarget();
}
