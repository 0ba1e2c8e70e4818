package com.sellefen.geasytools.webeditor.api.project.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * This event is used to notify the other components of this editor that the user
 * wants to create a new project.
 */
public interface INewProjectEvent {
	
	/**
	 * Get the current project instance that the user wants to create.
	 * 
	 * @return The current {@link IProjectInstance}.
	 */
	IProjectInstance getProjectInstance();
}
