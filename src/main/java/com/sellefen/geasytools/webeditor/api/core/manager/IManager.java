/*
 * Base contract shared by most managers here. It gives access to the editor event bus, the front
 * controller and the service factory, and it has a hook for binding events.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;

public interface IManager {
   IEditorEventBus getEventBus();

   IEditorFrontController getFrontController();

   void bindEvents();

   IServiceFactory getServiceFactory();

}
