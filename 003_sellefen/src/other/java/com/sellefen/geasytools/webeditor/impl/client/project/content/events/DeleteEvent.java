/*
 * A GWT event carrying the content elements chosen for deletion. Handlers registered under TYPE
 * receive it through onDelete and read the list from getContentElements.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.IDeleteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class DeleteEvent extends GwtEvent<IUserContentHandler> implements IDeleteEvent {

    /**
     * Kept as the caller's own list reference, so later changes the caller makes to that list are
     * visible to the handlers.
     */
    private List<IProjectInstanceContentElement> selectedElements;

    public DeleteEvent(List<IProjectInstanceContentElement> selectedElements) {
        super();
        this.selectedElements = selectedElements;
    }

    /**
     * A single key shared by all DeleteEvent instances; a handler registered with it sees every
     * delete fired on the same bus.
     */
    public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();

    @Override
    protected void dispatch(IUserContentHandler handler) {
        handler.onDelete(this);
    }

    @Override
    public Type<IUserContentHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    public List<IProjectInstanceContentElement> getContentElements() {
        return selectedElements;
    }

}
