/*
 * Extends the content-panel placeholder handler contract so that an implementation can also return
 * the main menu manager it is tied to.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu;

import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;

public interface IDefaultContentPanelPlaceHolderHandler
      extends IContentPanelPlaceHolderHandler {
   IMainMenuManager getMainMenuManager();
}
