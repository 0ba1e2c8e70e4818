package com.sellefen.geasytools.webeditor.api.project.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * This event is used to notify the other components of this editor that the
 * user wants to save his current project.
 */
public interface ISaveProjectEvent {
	
	/**
	 * Get the current project instance that the user wants to save.
	 * 
	 * @return The current {@link IProjectInstance}.
	 */
	IProjectInstance getProjectInstance();
}
