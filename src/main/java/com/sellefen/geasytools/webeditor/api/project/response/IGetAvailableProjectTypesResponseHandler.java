package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.List;

/**
 * Response handler API class for the available project types request.
 * 
 *
 */
public interface IGetAvailableProjectTypesResponseHandler
extends IResponseHandler<List<IProjectType>> {

}
