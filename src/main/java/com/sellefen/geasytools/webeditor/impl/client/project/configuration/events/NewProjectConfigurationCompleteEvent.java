/*
 * Reports that a new project configuration finished, carrying only the project instance to
 * handlers registered under TYPE. dispatch calls onConfigurationComplete with this event, and the
 * overload is fixed at compile time by this class's type. The view field is filled only through
 * its setter and is null until then.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.INewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link INewProjectConfigurationCompleteEvent}
 *
 */
public class NewProjectConfigurationCompleteEvent extends GwtEvent<IProjectConfigurationHandler> implements INewProjectConfigurationCompleteEvent {

    private IProjectInstance projectInstance;
    private IProjectConfigurationView projectConfigurationView;

    /**
     * Separate from the edit and export types even though all three use the same handler
     * interface, so a handler registered under one never receives the others.
     */
    public static GwtEvent.Type<IProjectConfigurationHandler> TYPE = new GwtEvent.Type<IProjectConfigurationHandler>();

    /**
     * The instance is stored unchecked, and null is accepted.
     */
    public NewProjectConfigurationCompleteEvent(IProjectInstance projectInstance) {
        this.projectInstance = projectInstance;
    }

    @Override
    protected void dispatch(IProjectConfigurationHandler iProjectConfigurationHandler) {
        iProjectConfigurationHandler.onConfigurationComplete(this);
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

    @Override
    public IProjectInstance getProjectInstance() {
        return projectInstance;
    }
}
