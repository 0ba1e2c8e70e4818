/*
 * Registers one handler for both the load and the unload event types of this panel, so that
 * handler receives both kinds of event.
 */
package com.sellefen.geasytools.webeditor.ui.project.configuration.view;

import com.sellefen.geasytools.gwtextwidgets.panel.Panel;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IConfigurationPanel;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IConfigurationPanelHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ConfigurationPanelLoadEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ConfigurationPanelUnLoadEvent;

public class ConfigurationPanel extends Panel implements IConfigurationPanel {

	@Override
	public void addHandler(IConfigurationPanelHandler handler) {
		addHandler(handler,ConfigurationPanelLoadEvent.TYPE);
		addHandler(handler,ConfigurationPanelUnLoadEvent.TYPE);
	}

}
