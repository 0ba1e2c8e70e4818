package com.sellefen.geasytools.geasyui.api.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;

/**
 * An intermediate connector removed.
 * 
 * <ul>
 * <li>the removed intermediate connector can be obtained by getter.
 * </ul>
 * 
 *
 */
public interface IRemoveIntermediateConnectorPointEvent {
	
	/**
	 * The intermediate point that was taken out of the connector.
	 */
	IConnectorPoint getConnectorPoint();
}
