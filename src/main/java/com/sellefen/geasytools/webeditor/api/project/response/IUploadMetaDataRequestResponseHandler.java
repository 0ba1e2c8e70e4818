package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;

/**
 * Response handler API class for the metadata upload request.
 * 
 *
 */
public interface IUploadMetaDataRequestResponseHandler
extends IResponseHandler<IProjectInstanceMetaData> {

}
