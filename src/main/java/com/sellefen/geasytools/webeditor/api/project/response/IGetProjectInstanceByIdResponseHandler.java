package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * Response handler API class for the project instance by id request.
 * 
 *
 */
public interface IGetProjectInstanceByIdResponseHandler
extends IResponseHandler<IProjectInstance> {

}
