package com.sellefen.geasytools.webeditor.api.project.request;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * This request is used to save all the content of a specific project instance.
 */
public interface ISaveProjectInstanceRequest extends IProjectRequest {
	
	/**
	 * Get the current project instance to be saved.
	 * 
	 * @return The current project instance to be saved.
	 */
	IProjectInstance getProjectInstance();
}
