package com.sellefen.geasytools.webeditor.api.project.request;

/**
 * This request is used to validate the current project instance selected in the
 * editor, whatever the type of the project is.
 */
public interface IValidateActualProjectInstanceRequest extends IProjectRequest {

}
