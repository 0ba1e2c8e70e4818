/*
 * Plugin-manager handler contract that also returns the main menu manager, so plugin event
 * handling can reach that manager.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu;

import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;

public interface IDefaultPluginHandler extends IPluginManagerHandler {
   IMainMenuManager getMainMenuManager();
}
