/*
 * Event fired when the open dialog's configuration is complete, carrying the chosen project files
 * and their project type to IProjectConfigurationHandler listeners. The configuration view is
 * attached afterwards through its setter and is null until then.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IOpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

/**
 * Implementation of {@link IOpenProjectConfigurationCompleteEvent}: the project files chosen in
 * the open dialog, of one project type.
 */
public class OpenProjectConfigurationCompleteEvent extends GwtEvent<IProjectConfigurationHandler> implements IOpenProjectConfigurationCompleteEvent {

    /**
     * Registered separately from the import event's key, so handlers of one kind of completion are
     * not called for the other.
     */
    public static GwtEvent.Type<IProjectConfigurationHandler> TYPE = new GwtEvent.Type<IProjectConfigurationHandler>();

    private List<IProjectFile> projectFiles;

    private IProjectType projectType;

    private IProjectConfigurationView projectConfigurationView;

    public OpenProjectConfigurationCompleteEvent(List<IProjectFile> projectFiles, IProjectType projectType) {
        // The list is kept as the caller's own object, not copied, so changes the caller makes
        // after firing show through getProjectFiles.
        this.projectFiles = projectFiles;
        this.projectType = projectType;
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

    public List<IProjectFile> getProjectFiles() {
        // Returns that same list, so a listener that changes it changes what later listeners of
        // the event see.
        return projectFiles;
    }

    public IProjectType getProjectType() {
        return projectType;
    }
}
