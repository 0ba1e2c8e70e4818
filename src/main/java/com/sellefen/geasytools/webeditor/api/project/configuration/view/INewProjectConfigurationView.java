/*
 * Extends IProjectConfigurationView with one added accessor that returns an IProjectPlugin for
 * implementing views.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;

public interface INewProjectConfigurationView extends IProjectConfigurationView {

	IProjectPlugin getProjectPlugin();

}
