/*
 * Gives an import presenter the widgets it reads and drives: a folder panel, a format combo box
 * with a description field, an uploader for the file, and the wizard holding them. The presenter
 * hands over the project types to offer with setAvailableProjectTypes.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.file.IFolderPanel;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.user.client.ui.HasValue;

import gwtupload.client.IUploader;

import java.util.List;

/**
 * The dialog that imports a project from an uploaded file of a format of a project type.
 */
public interface IImportProjectConfigurationView extends IProjectConfigurationView {

	public IFolderPanel getFolderPanel();

	/**
	 * The formats offered here belong to a project type.
	 */
	public IComboBox<IProjectInstanceFormat> getImportFormat();

	public HasValue<String> getImportFormatDescription();

	/**
	 * The uploader comes from the gwtupload library.
	 */
	public IUploader getUploader();

	public IWizard getWizard();

	public void setAvailableProjectTypes(List<IProjectType> projectTypes);
}
