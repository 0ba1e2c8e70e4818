/*
 * Ties a connector to the default event handlers it can attach.
 */
package com.sellefen.geasytools.geasyui.api.connectable;

public interface IConnectorDefaultHandlers {
	IConnector getConnector();
	
	void attachDefaultHandlers();
}
