/*
 * Extends the project configuration handler with a getter for a component manager, so code holding
 * the handler can reach it.
 */
package com.sellefen.geasytools.webeditor.api.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;

/**
 * The component manager's default handler of this kind.
 */
public interface IDefaultProjectConfigurationHandler extends IProjectConfigurationHandler {

	/**
	 * No setter is declared here.
	 */
	IComponentManager getComponentManager();
}
