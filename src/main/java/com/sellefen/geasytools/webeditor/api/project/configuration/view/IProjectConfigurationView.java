package com.sellefen.geasytools.webeditor.api.project.configuration.view;

import net.customware.gwt.presenter.client.widget.WidgetDisplay;

/**
 * A dialog that configures a project: new, open, import or export.
 */
public interface IProjectConfigurationView extends WidgetDisplay {

	public void open();

	public void close();

	public void refresh();
}
