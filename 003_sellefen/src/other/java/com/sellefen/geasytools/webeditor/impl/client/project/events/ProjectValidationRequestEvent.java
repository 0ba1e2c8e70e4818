/*
 * A GWT event delivered to project handlers through onProjectValidationRequest.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectValidationRequestEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class ProjectValidationRequestEvent extends GwtEvent<IProjectHandler> implements IProjectValidationRequestEvent {

    private IProjectInstance projectInstance;

    /**
     * Handlers registered under this key receive every ProjectValidationRequestEvent fired through
     * the same handler manager or bus.
     */
    public static Type<IProjectHandler> TYPE = new Type<IProjectHandler>();

    @Override
    protected void dispatch(IProjectHandler handler) {
        handler.onProjectValidationRequest(this);
    }

    @Override
    public Type<IProjectHandler> getAssociatedType() {
        return TYPE;
    }

}
