/*
 * Carries the project type for a files-by-type request; it is set once in the constructor and has
 * no setter.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectFilesByTypeRequest;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public class GetProjectFilesByTypeRequest implements IGetProjectFilesByTypeRequest {

	/**
	 * Stored as given, so a null type is not rejected here.
	 */
	private IProjectType projectType;
	
	public GetProjectFilesByTypeRequest(IProjectType projectType) {
		this.projectType = projectType;
	}
	
	public IProjectType getProjectType() {
		return projectType;
	}

}
