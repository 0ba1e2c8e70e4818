package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;

/**
 * Counterpart of IConnectionEvent, carrying the two ends that were disconnected.
 */
public interface IDisconnectionEvent {
	/**
	 * To get source connectable element that is disconnected
	 * 
	 * @return
	 */
	public IConnectableElement getDisconnectedSource();

	/**
	 * To get target connectable element that is disconnected
	 * 
	 * @return
	 */
	public IConnectableElement getDisconnectedTarget();
}
