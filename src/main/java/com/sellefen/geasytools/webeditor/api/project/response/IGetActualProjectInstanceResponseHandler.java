package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

/**
 * Response handler API class for the actual project instance request.
 * 
 *
 */
public interface IGetActualProjectInstanceResponseHandler
extends IResponseHandler<IProjectInstance> {

}
