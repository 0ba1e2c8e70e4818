/*
 * Project plugin for descriptive BPMN workflows. It supplies the project type, one configuration
 * view built with this plugin, and a new panel component for each opened project. The event bus is
 * only stored here. The configuration view's Finish handler reads it, so it must be set before a
 * new project is finished.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn;

import com.sellefen.geasybpmneditor.client.component.bpmn.PrivateNonExecutableProcessPanelComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.plugin.Plugin;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public class BPMNProjectPlugin extends Plugin implements IProjectPlugin {

	private BPMNProjectType projectType = new BPMNProjectType();

	/**
	 * Must stay below projectType: the view's constructor reads this plugin's project type for its
	 * window title, and field initializers run in order.
	 */
	private NewBPMNProjectConfigurationView newBPMNProjectConfigurationView = new NewBPMNProjectConfigurationView(
			this);

	private IEditorEventBus eventBus;

	public IProjectType getProjectType() {

		return projectType;
	}

	public String getName() {
		return null;
	}

	

	public IContentPanelComponent getContentPanelComponent(
			IProjectInstance projectInstance) {

		// A new component is made for every call and loaded with the given instance before it is
		// returned.
		PrivateNonExecutableProcessPanelComponent c = new PrivateNonExecutableProcessPanelComponent();
		c.loadProjectInstance(projectInstance);
		return c;
	}

	public INewProjectConfigurationView getConfigurationView() {

		return newBPMNProjectConfigurationView;
	}

	public String getProjectInstanceLoaderType(IProjectType projectType) {
		// Returns the same loader class name whatever type is passed; it matches the loader set in
		// BPMNProjectType.
		return "com.sellefen.geasybpmneditor.server.plugin.bpmn.BPMNWorkflowProjectInstanceLoader";
	}

	public void setEventBus(IEditorEventBus eventBus) {
		this.eventBus = eventBus;

	}

	public IEditorEventBus getEventBus() {
		return this.eventBus;
	}

}
