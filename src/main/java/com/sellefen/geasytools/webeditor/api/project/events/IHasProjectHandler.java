package com.sellefen.geasytools.webeditor.api.project.events;

/**
 * Every object that can receive and send events to the project handler object
 * has to implement this interface.
 * 
 * @see IProjectHandler
 */
public interface IHasProjectHandler {
	
	/**
	 * Get the project handler used to manage the basic operation on the current
	 * projects, such as project creation, saving, ... 
	 * 
	 * @return A project handler.
	 */
	IProjectHandler getProjectHandler();
}
