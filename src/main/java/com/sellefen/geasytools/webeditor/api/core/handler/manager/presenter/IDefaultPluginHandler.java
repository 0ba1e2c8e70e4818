/*
 * Plugin-manager handler contract for the presenter side, with one added accessor that returns the
 * presenter manager.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.presenter;

import com.sellefen.geasytools.webeditor.api.core.manager.IPresenterManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;

public interface IDefaultPluginHandler extends IPluginManagerHandler {
   IPresenterManager getPresenterManager();
}
