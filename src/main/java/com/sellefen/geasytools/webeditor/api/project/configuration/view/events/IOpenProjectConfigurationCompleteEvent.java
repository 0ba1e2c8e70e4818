package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.List;

/**
 * Wrapper event for open messages raised by the view
 */
public interface IOpenProjectConfigurationCompleteEvent 
extends IProjectConfigurationCompleteEvent {

    /**
     * Gives the project files and a type instead of a single project instance.
     */
    public List<IProjectFile> getProjectFiles();
    
    public IProjectType getProjectType();
}
