/*
 * Manager that owns the component dispatcher and reacts to project configuration and content panel
 * changes. It forwards component events and exposes the default handlers for project configuration
 * and the content panel placeholder.
 */
package com.sellefen.geasytools.webeditor.api.core.manager;

import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultProjectConfigurationHandler;

public interface IComponentManager extends IManager {

	public IComponentDispatcher getComponentDispatcher();

	public void handleProjectConfiguration();

	public void handleContentPanelChange();

	public void forwardComponentsEvents();

	public IDefaultProjectConfigurationHandler getDefaultProjectConfigurationHandler();

	public IDefaultContentPanelPlaceHolderHandler getDefaultContentPanelPlaceHolderHandler();

}
