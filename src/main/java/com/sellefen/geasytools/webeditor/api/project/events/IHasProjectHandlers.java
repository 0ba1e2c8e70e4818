/*
 * Lets a component register an IProjectHandler to receive project lifecycle callbacks.
 */
package com.sellefen.geasytools.webeditor.api.project.events;

public interface IHasProjectHandlers {
	
	public void addHandler(IProjectHandler iProjectHandler);

}
