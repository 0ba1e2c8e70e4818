/*
 * System-content handler contract with one added accessor that returns the toolbar manager this
 * handler is tied to.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar;

import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;

public interface IDefaultSystemContentHandler
      extends ISystemContentHandler {
   IToolbarManager getToolbarManager();
}
