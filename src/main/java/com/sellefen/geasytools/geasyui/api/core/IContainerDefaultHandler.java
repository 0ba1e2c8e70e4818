package com.sellefen.geasytools.geasyui.api.core;

/**
 * To make sure that every containers
 * define same way of handling default
 * events in order to be notified of
 * any change
 *  
 *
 */
public interface IContainerDefaultHandler {

	IContainer getContainer();
	/**
	 * Attaches the default handlers to the container returned by getContainer.
	 */
	void attachDefaultHandlers();
	
}
