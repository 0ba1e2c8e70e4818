/*
 * Request handler contract with one added accessor that returns the project manager this handler
 * serves.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.project;

import com.sellefen.geasytools.webeditor.api.core.manager.IProjectManager;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;

public interface IDefaultRequestProjectHandler extends IRequestHandler {
   IProjectManager getProjectManager();
}
