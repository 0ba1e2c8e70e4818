package com.sellefen.geasytools.webeditor.api.project.request;

/**
 * This interface is used to ask a specific project instance from an id.
 */
public interface IGetProjectInstanceByIdRequest extends IProjectRequest {
	
	/**
	 * Get the id of the project you want to get from the editor. 
	 * 
	 * @return The id of the project instance you're looking for.
	 */
	String getId();
}
