package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * One method receives every completion subtype, so implementers must tell them apart by type.
 */
public interface IProjectConfigurationHandler 
extends EventHandler {

    /**
     * Propagate a message from the local project dialog
     * @param ev
     */
    public void onConfigurationComplete(IProjectConfigurationCompleteEvent ev);
}
