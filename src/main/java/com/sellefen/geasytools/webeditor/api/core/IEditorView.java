package com.sellefen.geasytools.webeditor.api.core;

import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IExportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IImportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IOpenProjectConfigurationView;
import com.google.gwt.user.client.ui.Widget;

/**
 * The editor's window: its layout, menu bar, toolbar and the open, import and export dialogs.
 */
public interface IEditorView {

	/**
	 * The layout in use, the default one unless another was set.
	 */
	public ILayout getLayout();

	public ILayout getDefaultLayout();

	public IMainMenuComponent getMainMenuComponent();

	public IToolbarComponent getToolbarComponent();

	public IOpenProjectConfigurationView getOpenProjectConfigurationView();

	public IImportProjectConfigurationView getImportProjectConfigurationView();

	public IExportProjectConfigurationView getExportProjectConfigurationView();

	public Widget getMainWidget();
}
