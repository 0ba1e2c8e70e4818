package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import com.sellefen.geasytools.widgets.ext.api.file.explorer.IFileExplorerPanel;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.List;

/**
 * The dialog that opens saved projects: project types as folders, their project files inside.
 */
public interface IOpenProjectConfigurationView extends IProjectConfigurationView {

	public IFileExplorerPanel getFileExplorerPanel();

	public IWizard getWizard();

	public void setAvailableProjectTypes(List<IProjectType> projectTypes);

	public void setProjectFiles(List<IProjectFile> projectFiles);
}
