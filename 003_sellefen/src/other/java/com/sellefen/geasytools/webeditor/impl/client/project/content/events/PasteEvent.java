/*
 * A GWT event that passes a list of content elements to user content handlers for pasting.
 * Dispatch calls onPaste on each handler registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.IPasteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class PasteEvent extends GwtEvent<IUserContentHandler> implements IPasteEvent {

    public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();

    /**
     * Not copied or checked, so a null or empty list reaches the handlers exactly as the caller
     * gave it.
     */
    private List<IProjectInstanceContentElement> selectedElements;

    public PasteEvent(List<IProjectInstanceContentElement> selectedElements) {
        super();
        this.selectedElements = selectedElements;
    }

    @Override
    protected void dispatch(IUserContentHandler handler) {
        // Invoked by the event framework once per matching handler, never directly by the code
        // that fires the event.
        handler.onPaste(this);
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
