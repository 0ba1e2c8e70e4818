/*
 * Export completion event from a configuration view that carries the project instance and its
 * target format.
 */
package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

/**
 * Wrapper event for export messages raised by the view
 */
public interface IExportProjectConfigurationCompleteEvent 
extends IProjectConfigurationCompleteEvent {

    public IProjectInstance getProjectInstance();
    
    public IProjectInstanceFormat getFormat();

    /**
     * Paired with cancel below, so a handler can stop the export and others can query that state.
     */
    public boolean isCancelled();
    
    public void cancel();
}
