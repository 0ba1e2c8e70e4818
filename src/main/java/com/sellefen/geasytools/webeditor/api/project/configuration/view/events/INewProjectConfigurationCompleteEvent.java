/*
 * Completion event for a new project from a configuration view, exposing only the project
 * instance.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public interface INewProjectConfigurationCompleteEvent
extends IProjectConfigurationCompleteEvent
{
    
    public IProjectInstance getProjectInstance();
    
}
