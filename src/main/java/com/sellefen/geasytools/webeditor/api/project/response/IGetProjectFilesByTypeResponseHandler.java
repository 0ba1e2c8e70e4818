package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectFile;

import java.util.List;

/**
 * Response handler API class for the project files by type request.
 * 
 *
 */
public interface IGetProjectFilesByTypeResponseHandler
extends IResponseHandler<List<IProjectFile>> {

}
