package com.sellefen.geasytools.webeditor.api.plugin;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IEditConfigurationPanel;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.List;

/**
 * T ties the instances this plugin creates to those its content and edit panels accept, so the
 * compiler keeps each plugin on its own instance type.
 */
public interface IProjectPlugin<T extends IProjectInstance> extends IPlugin {
	public IProjectType getProjectType();
	
	public INewProjectConfigurationView getConfigurationView();
	
	public IContentPanelComponent getContentPanelComponent(T projectInstance);
	
	/**
	 * Retrieves appended configuration panels, it may be empty.
	 */
	public List<IEditConfigurationPanel> getEditConfigurationPanels(T projectInstance);
	
	/**
	 * The new project instance created by the provider.
	 * @return a new instance of IProjectInstance, never null.
	 */
	public T createNewProjectInstance();	
}
