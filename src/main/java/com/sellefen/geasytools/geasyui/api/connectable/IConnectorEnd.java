/*
 * Marks the final point of a connector's chain, the one getConnectorEndPoint returns.
 */
package com.sellefen.geasytools.geasyui.api.connectable;

public interface IConnectorEnd extends IConnectorPoint {

}
