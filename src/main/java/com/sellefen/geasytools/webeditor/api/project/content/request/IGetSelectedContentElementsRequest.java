package com.sellefen.geasytools.webeditor.api.project.content.request;

import com.sellefen.geasytools.webeditor.api.request.IRequest;

/**
 * This request is used to ask the selected content elements in the current
 * content panel.
 */
public interface IGetSelectedContentElementsRequest extends IRequest {

}
