/*
 * Extends the content-panel placeholder handler contract so that an implementation can also return
 * the toolbar manager it is tied to.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar;

import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;

public interface IDefaultContentPanelPlaceHolderHandler
      extends IContentPanelPlaceHolderHandler {
   IToolbarManager getToolbarManager();
}
