package com.sellefen.geasytools.geasyui.api.core;

/**
 * To make sure that every ui elements
 * define same way of handling default
 * events in order to be notified of
 * any change
 *  
 *
 */
public interface IDefaultUIElementHandlers {
	/**
	 * Attaches the default handlers to the element returned by getUIElement.
	 */
	void attachDefaultHandlers();
	IUIElement getUIElement();
}
