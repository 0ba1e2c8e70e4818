/*
 * Supplies the editor's concrete widgets to AbstractEditorView: a main menu bar, a toolbar, the
 * open, import and export project configuration views, and a default layout. The menu, toolbar and
 * the three views are built along with this object, and their getters return those same objects.
 * The layout is made on the first call to getDefaultLayout. getMainWidget wraps that layout in a
 * borderless GWT-Ext panel whose fit layout sizes it to fill the panel.
 */
package com.sellefen.geasytools.webeditor.ui.core;

import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IExportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IImportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IOpenProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.core.AbstractEditorView;
import com.sellefen.geasytools.webeditor.ui.component.menu.MainMenuComponent;
import com.sellefen.geasytools.webeditor.ui.component.toolbar.ToolbarComponent;
import com.sellefen.geasytools.webeditor.ui.layout.DefaultLayout;
import com.sellefen.geasytools.webeditor.ui.project.configuration.view.ExportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.ui.project.configuration.view.ImportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.ui.project.configuration.view.OpenProjectConfigurationView;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.layout.FitLayout;

/**
 * 
 * This class is the main view of the editor.
 *
 */
public class EditorView extends AbstractEditorView {
	
	private DefaultLayout defaultLayout;
	/**
	 * Built with this object, like the toolbar below; getMainMenuComponent hands out this same
	 * object each time rather than a new one.
	 */
	private IMainMenuComponent mainMenu = new MainMenuComponent();

	private IOpenProjectConfigurationView openView;
	private IImportProjectConfigurationView importView;
	private IExportProjectConfigurationView exportView;
	private IToolbarComponent toolbar = new ToolbarComponent();

	public EditorView() {
		openView = new OpenProjectConfigurationView();
		importView = new ImportProjectConfigurationView();
		exportView = new ExportProjectConfigurationView();
	}

	public Widget getMainWidget() {
		// Each call builds a new panel, but the layout placed inside it is the one cached by
		// getDefaultLayout.
		Panel panel = new Panel();
		panel.setBorder(false);
		// FitLayout sizes the panel's single child to fill the panel, so the layout takes up all
		// of the main widget.
		panel.setLayout(new FitLayout());
		// The cast relies on getDefaultLayout returning a Widget; here that is the DefaultLayout
		// it creates.
		panel.add((Widget) getDefaultLayout());
		return panel;
	}

	public ILayout getDefaultLayout() {
		// Created on first use and cached, so getMainWidget and any other caller work with the
		// same DefaultLayout.
		if (defaultLayout == null) {
			defaultLayout = new DefaultLayout();
		}
		return defaultLayout;
	}

	public IMainMenuComponent getMainMenuComponent() {
		return mainMenu;
	}

	public IExportProjectConfigurationView getExportProjectConfigurationView() {
		return exportView;
	}

	public IImportProjectConfigurationView getImportProjectConfigurationView() {
		return importView;
	}

	public IOpenProjectConfigurationView getOpenProjectConfigurationView() {
		return openView;
	}
	
	public IToolbarComponent getToolbarComponent() {
		return toolbar;
	}

}
