/*
 * Carries the project instance affected by an export to each IProjectHandler registered under this
 * class's TYPE. The GWT event bus finds handlers through getAssociatedType and then calls
 * dispatch, which passes the event to onProjectSaved.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.geasytools.webeditor.api.project.events.ISaveProjectEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class ExportProjectEvent extends GwtEvent<IProjectHandler> implements ISaveProjectEvent {

    /**
     * One key shared by every ExportProjectEvent, so handlers registered under it receive only
     * this event class.
     */
    public static Type<IProjectHandler> TYPE = new Type<IProjectHandler>();

    private IProjectInstance projectInstance;

    public ExportProjectEvent(IProjectInstance projectInstance) {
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
