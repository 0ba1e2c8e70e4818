package com.sellefen.geasytools.webeditor.api.project.content.response;

import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

import java.util.List;

/**
 * This interface represents a handler for the
 * {@link com.sellefen.geasytools.webeditor.api.project.content.request.IGetSelectedContentElementsRequest},
 * the response contains the selected content elements you asked for in your
 * request.
 */
public interface IGetSelectedContentElementsResponseHandler 
extends IResponseHandler<List<IProjectInstanceContentElement>> {

}
