package com.sellefen.geasytools.geasyui.api.connectable;

/**
 * Contract to be fullfilled by default connector handlers
 * 
 */
public interface IConnectorDefaultHandlers {
	
	IConnector getConnector();
	
	/**
	 * Attaches the default handlers to the connector returned by getConnector.
	 */
	void attachDefaultHandlers();

}
