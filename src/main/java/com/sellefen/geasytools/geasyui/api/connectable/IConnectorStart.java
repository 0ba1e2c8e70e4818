/*
 * Marks the first point of a connector's chain, returned by getConnectorStartPoint.
 */
package com.sellefen.geasytools.geasyui.api.connectable;

public interface IConnectorStart extends IConnectorPoint{
	
}
