package com.sellefen.geasytools.webeditor.api.project.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;

/**
 * Response handler API class for the actual project instance validation request.
 * 
 * The response is a {@link ProjectValidationException}.
 * 
 *
 */
public interface IValidateActualProjectInstanceResponseHandler
extends IResponseHandler<ProjectValidationException> {

}
