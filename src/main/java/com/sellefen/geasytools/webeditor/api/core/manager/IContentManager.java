/*
 * Manager contract for editor content. It returns a default request handler, the project's content
 * elements as a list and the unsaved content panels as a list, and it lets callers flag a given
 * panel as saved or not saved. Its three handle methods take no arguments and return nothing.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.content.IDefaultRequestContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

import java.util.List;

public interface IContentManager extends IManager {
   IDefaultRequestContentHandler getDefaultRequestContentHandler();

   void handleRequest();

   void handleContentElementsSelected();

   void handleContentUpdate();

   List< IProjectInstanceContentElement > getContentElements();

   List< IContentPanelComponent > getUnSavedContentPanels();

   void markContentPanelSaved(IContentPanelComponent contentPanel);

   void markContentPanelNotSaved(IContentPanelComponent contentPanel);
}
