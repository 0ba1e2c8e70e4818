package com.sellefen.geasytools.webeditor.api.project.request;

/**
 * This request is used to ask the currently opened project instances in
 * the editor.
 */
public interface IGetOpenedProjectInstancesRequest extends IProjectRequest {

}
