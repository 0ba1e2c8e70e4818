package com.sellefen.geasytools.geasyui.api.connectable;

/**
 * Contract that should be implemented by objects that provides
 * links and define default handlers for IConnectableElement 
 * 
 */
public interface IConnectableElementDefaulHandlers {
	
	/**
	 * Returns the element whose default handlers attachDefaultHandlers wires up.
	 */
	IConnectableElement getConnectableElement();
	
	void attachDefaultHandlers();
	
}
