/*
 * Toolbar manager contract with an initialize step and entry points for panel and content changes.
 * Its default system-content and placeholder handlers each return a toolbar manager.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultSystemContentHandler;

public interface IToolbarManager extends IManager {
   void initialize();
   
   IDefaultSystemContentHandler getDefaultSystemContentHandler();

   IDefaultContentPanelPlaceHolderHandler
   getDefaultContentPanelPlaceHolderHandler();

   void handlePanelChange();

   void handleContent();
}
