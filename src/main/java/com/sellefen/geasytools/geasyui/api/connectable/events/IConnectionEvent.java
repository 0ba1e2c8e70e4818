package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;

/**
 * A Connection event is triger by a connectable element
 * It knows both side of the connection
 * 
 *
 */
public interface IConnectionEvent {
	/**
	 * To get the source of this connection
	 * @return the source IConnectableElement
	 */
	public IConnectableElement getConnectionSource();
	/**
	 * To get the target of this connection
	 * @return the target IConnectableElement
	 */
	public IConnectableElement getConnectionTarget();
}
