/*
 * Registry that holds components by qualified name and registers plugins. It resolves the project
 * plugin for a project type and lists the available project types. It also relates components to
 * content panels, both per panel and as one combined set over all panels.
 */
package com.sellefen.geasytools.webeditor.api.core;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public interface IEditorRegistry {

	public IProjectPlugin getProjectPlugin(IProjectType projectType);

	public HashMap<IQualifiedName, IComponent> getRegisteredComponents();

	public void registerComponent(final IComponent component);

	public IComponent getComponentByQualifiedName(IQualifiedName qualifiedName);

	public void registerPlugins(HashSet<IPlugin> plugins);

	public HashSet<IComponent> getAssociatedComponents(
			final IContentPanelComponent currentOpenedContentPanelComponent);

	/**
	 * This overload takes a content panel together with a set of components, unlike the
	 * single-argument form. getAssociatedComponents returns such a set for a given panel.
	 */
	public void registerComponent(
			final IContentPanelComponent currentOpenedContentPanelComponent,
			final HashSet<IComponent> associatedComponents);

	public List<IProjectType> getAvailableProjectsType();

	/**
	 * The components registered with every content panel.
	 */
	public HashSet<IComponent> getAllContentPanelsComponents();
	
}
