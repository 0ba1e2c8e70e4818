/*
 * Manager contract that binds presenters and returns the presenter-side default plugin handler.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.presenter.IDefaultPluginHandler;

public interface IPresenterManager extends IManager {
   void bindPresenters();

   IDefaultPluginHandler getDefaultPlugingHandler();

}
