package com.sellefen.geasytools.webeditor.api.core.handler.manager.content;

import com.sellefen.geasytools.webeditor.api.core.manager.IContentManager;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;

/**
 * Request handler that gives access to the content manager it is tied to.
 */
public interface IDefaultRequestContentHandler extends IRequestHandler {
   IContentManager getContentManager();
}
