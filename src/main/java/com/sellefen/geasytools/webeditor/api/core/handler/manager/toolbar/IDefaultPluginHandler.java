/*
 * Plugin-manager handler contract for the toolbar side, with one added accessor that returns the
 * toolbar manager.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar;

import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;

public interface IDefaultPluginHandler
      extends IPluginManagerHandler {
   IToolbarManager getToolbarManager();
}
