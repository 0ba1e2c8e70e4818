/*
 * System-content handler contract with one added accessor that returns the main menu manager this
 * handler is tied to.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu;

import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;

public interface IDefaultSystemContentHandler
      extends ISystemContentHandler {
   IMainMenuManager getMainMenuManager();
}
