/*
 * GWT event handler for configuration panels, with one callback for a load event and one for an
 * unload event.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.google.gwt.event.shared.EventHandler;

public interface IConfigurationPanelHandler extends
EventHandler {

    public void onLoad(IConfigurationPanelLoadEvent ev);
    
    public void onUnload(IConfigurationPanelUnloadEvent ev);
}
