/*
 * Main menu manager that initializes the menu, handles new plugins and exposes a default plugin
 * handler.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultPluginHandler;

public interface IMainMenuManager extends IManager {

	public void handleNewPlugin();

	public void initializeMenu();

	public IDefaultPluginHandler getDefaultPluginHandler();

}
