/*
 * Main menu manager contract. It exposes default handlers for plugin, system-content and
 * content-panel placeholder events, and each of those handlers in turn returns a main menu
 * manager. It also has argument-free entry points that initialize the menu and react to new
 * plugins, content and panel changes.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultSystemContentHandler;

public interface IMainMenuManager extends IManager {
   void handleNewPlugin();

   void handleContent();

   void initializeMenu();

   IDefaultPluginHandler getDefaultPluginHandler();

   IDefaultSystemContentHandler getDefaultSystemContentHandler();

   IDefaultContentPanelPlaceHolderHandler getDefaultContentPanelPlaceHolderHandler();

   void handlePanelChange();

}
