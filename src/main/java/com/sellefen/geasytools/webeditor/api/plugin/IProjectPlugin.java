/*
 * Plugin bound to a project type. It supplies the new-project configuration view, the loader type
 * name for a project type and the content panel for a given project instance.
 */
package com.sellefen.geasytools.webeditor.api.plugin;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public interface IProjectPlugin extends IPlugin {

	public IContentPanelComponent getContentPanelComponent(
			IProjectInstance projectInstance);

	public String getProjectInstanceLoaderType(IProjectType projectType);
	
	public IProjectType getProjectType();
	
	public INewProjectConfigurationView getConfigurationView();
	
}
