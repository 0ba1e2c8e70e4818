package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectFile;

/**
 * Response handler API class for the save project instance request.
 * 
 *
 */
public interface ISaveProjectInstanceResponseHandler
extends IResponseHandler<IProjectFile> {

}
