package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.user.client.ui.HasValue;

/**
 * The dialog that exports the current project in a format of its type.
 */
public interface IExportProjectConfigurationView extends IProjectConfigurationView {

	public IComboBox<IProjectInstanceFormat> getExportFormat();

	public HasValue<String> getExportFormatDescription();

	public HasValue<?> getActualProject();

	public IWizard getWizard();
}
