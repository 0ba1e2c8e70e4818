/*
 * Carries the project instance that was saved to each IProjectHandler registered under this
 * class's TYPE. The event bus finds handlers through getAssociatedType, then dispatch calls
 * onProjectSaved with the event, and handlers read the project back through getProjectInstance.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.ISaveProjectEvent;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Gwt event to notify a project saved
 */
public class SaveProjectEvent   extends GwtEvent<IProjectHandler> implements ISaveProjectEvent {

    /**
     * One key shared by every SaveProjectEvent; handlers must be registered under it to be
     * reached.
     */
    public static Type<IProjectHandler> TYPE = new Type<IProjectHandler>();

    private IProjectInstance projectInstance;

    public SaveProjectEvent(IProjectInstance projectInstance) {
        this.projectInstance = projectInstance;
    }

    @Override
    protected void dispatch(IProjectHandler handler) {
        handler.onProjectSaved(this);
    }

    @Override
    public com.google.gwt.event.shared.GwtEvent.Type<IProjectHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    public IProjectInstance getProjectInstance() {
        return projectInstance;
    }

}
