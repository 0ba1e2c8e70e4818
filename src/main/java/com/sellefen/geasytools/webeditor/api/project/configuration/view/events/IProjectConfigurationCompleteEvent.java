package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;

/**
 * Base interface to identify the view which raised the event.
 */
public interface IProjectConfigurationCompleteEvent
{
    
    /**
     * Every completion subtype inherits this, so handlers can always reach the source view.
     */
    public IProjectConfigurationView getProjectConfigurationView();
}
