package com.sellefen.geasytools.webeditor.api.project.content.events;

/**
 * Every object than can hold a list of content elements has to implement this
 * interface.
 */
public interface IHasContentHandler {
	
	/**
	 * Get the handler of the current content panel.
	 * 
	 * @return The current handler.
	 */
	IUserContentHandler getUserContentHandler();
}
