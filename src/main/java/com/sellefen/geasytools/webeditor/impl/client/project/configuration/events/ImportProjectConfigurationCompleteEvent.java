/*
 * Event fired when the import dialog's configuration is complete, carrying the upload reference,
 * project type and instance format to IProjectConfigurationHandler listeners. The three values are
 * fixed at construction. The configuration view is not: it stays null until
 * setProjectConfigurationView is called, so listeners that read it need the setter to have run
 * before the event is fired.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IImportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IImportProjectConfigurationCompleteEvent}: the reference of the
 * uploaded file, with the project type and the format to read it in.
 */
public class ImportProjectConfigurationCompleteEvent extends GwtEvent<IProjectConfigurationHandler> implements IImportProjectConfigurationCompleteEvent {

    /**
     * Own key, separate from the open event's TYPE, so a handler registered under it receives
     * import completions only, even though both events dispatch to the same handler interface.
     */
    public static GwtEvent.Type<IProjectConfigurationHandler> TYPE = new GwtEvent.Type<IProjectConfigurationHandler>();

    private String uploadRef;

    private IProjectType projectType;

    private IProjectInstanceFormat format;

    private IProjectConfigurationView projectConfigurationView;

    /**
     * No argument is checked; null values are stored and returned as is.
     */
    public ImportProjectConfigurationCompleteEvent(String uploadRef, IProjectType projectType, IProjectInstanceFormat format) {
        this.uploadRef = uploadRef;
        this.projectType = projectType;
        this.format = format;
    }

    @Override
    protected void dispatch(IProjectConfigurationHandler handler) {
        handler.onConfigurationComplete(this);
    }

    @Override
    public Type<IProjectConfigurationHandler> getAssociatedType() {
        return TYPE;
    }

    public IProjectConfigurationView getProjectConfigurationView() {
        return projectConfigurationView;
    }

    public void setProjectConfigurationView(IProjectConfigurationView projectConfigurationView) {
        this.projectConfigurationView = projectConfigurationView;
    }

    public String getUploadRef() {
        return uploadRef;
    }

    public IProjectType getProjectType() {
        return projectType;
    }

    public IProjectInstanceFormat getFormat() {
        return format;
    }
}
