package com.sellefen.geasytools.webeditor.api.project.request;

/**
 * This request is used to ask the available project types in the current editor.
 */
public interface IGetAvailableProjectTypesRequest extends IProjectRequest {

}
