/*
 * Manager contract for components that builds on the shared manager members. It exposes a
 * component dispatcher, four entry points for handling project configuration, content panel
 * changes and requests and for forwarding component events, and accessors for three default
 * handlers. The entry points take no arguments and return nothing, so any data they use must come
 * from the manager's own state or its handlers.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultRequestComponentHandler;

public interface IComponentManager extends IManager {
   IComponentDispatcher getComponentDispatcher();

   void handleProjectConfiguration();

   void handleContentPanelChange();

   void handleRequests();

   void forwardComponentsEvents();
   
   IDefaultProjectConfigurationHandler getDefaultProjectConfigurationHandler();

   IDefaultContentPanelPlaceHolderHandler
   getDefaultContentPanelPlaceHolderHandler();

   IDefaultRequestComponentHandler
   getDefaultRequestComponenthandler();


}
