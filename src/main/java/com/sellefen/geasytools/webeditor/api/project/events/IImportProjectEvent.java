package com.sellefen.geasytools.webeditor.api.project.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * This event is used to notify the other components of this editor that the
 * user wants to import his current project.
 */
public interface IImportProjectEvent {

	/**
	 * Get the current project instance that the user wants to import.
	 * 
	 * @return The current project instance.
	 */
	IProjectInstance getProjectInstance();
}
