/*
 * A GWT event that hands the content elements selected for copying to user content handlers.
 * Firing it through a handler manager or event bus finds the handlers registered under TYPE and
 * calls onCopy on each with this event.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.ICopyEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class CopyEvent extends GwtEvent<IUserContentHandler> implements ICopyEvent {
    public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();

    /**
     * Stored as passed in; getContentElements returns this same reference rather than a copy.
     */
    private List<IProjectInstanceContentElement> selectedElements;

    public CopyEvent(List<IProjectInstanceContentElement> selectedElements) {
        super();
        this.selectedElements = selectedElements;
    }

    @Override
    protected void dispatch(IUserContentHandler handler) {
        handler.onCopy(this);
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
