package com.sellefen.geasytools.webeditor.api.project.request;

import com.sellefen.webeditor.api.domain.project.IProjectType;

/**
 * This request is sent to get all the file related to a specific project type.
 */
public interface IGetProjectFilesByTypeRequest extends IProjectRequest {
	
	/**
	 * Returns the type of project for which we want to get the related files.
	 * 
	 * @return The type of project we want to ask.
	 */
	IProjectType getProjectType();
}
