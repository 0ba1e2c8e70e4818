package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

import java.util.List;

/**
 * Response handler API class for the opened project instances request.
 * 
 *
 */
public interface IGetOpenedProjectInstancesResponseHandler
extends IResponseHandler<List<IProjectInstance>> {

}
