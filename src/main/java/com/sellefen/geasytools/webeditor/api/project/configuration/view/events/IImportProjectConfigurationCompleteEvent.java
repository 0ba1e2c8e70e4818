/*
 * Import completion event from a configuration view that carries a string upload reference with
 * the target project type and instance format.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public interface IImportProjectConfigurationCompleteEvent 
extends IProjectConfigurationCompleteEvent
{
    
    public String getUploadRef();
    
    public IProjectType getProjectType();
    
    public IProjectInstanceFormat getFormat();
}
