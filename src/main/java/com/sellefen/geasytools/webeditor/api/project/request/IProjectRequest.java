package com.sellefen.geasytools.webeditor.api.project.request;

import com.sellefen.geasytools.webeditor.api.request.IRequest;

/**
 * Base interface for project requests.
 */
public interface IProjectRequest 
extends IRequest {

}
