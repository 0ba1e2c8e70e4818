/*
 * Project manager contract that returns the actual project instance and content panel. It also
 * returns a default request handler, which in turn returns a project manager, and it has
 * argument-free entry points for requests and for placeholder panel changes.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.project.IDefaultRequestProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public interface IProjectManager extends IManager {
   void handleRequests();

   void handleContentPanelPlaceHolderPanelChange();

   IDefaultRequestProjectHandler getDefaultRequestResponseProjectHandler();

   IProjectInstance getActualProjectInstance();

   IContentPanelComponent getActualContentPanel();
}
