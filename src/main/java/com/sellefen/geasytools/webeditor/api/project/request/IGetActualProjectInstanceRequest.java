package com.sellefen.geasytools.webeditor.api.project.request;

/**
 * This request is used to ask the current selected project instance in this
 * editor.
 */
public interface IGetActualProjectInstanceRequest extends IProjectRequest {

}
