/*
 * A GWT event routed to system content handlers that carries the list of content elements to
 * select. Handlers receive it through onSelectContentElements. Unlike the sibling events, its key
 * is a final field named Type.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectContentElementsEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class SelectContentElementsEvent extends GwtEvent<ISystemContentHandler> implements ISelectContentElementsEvent {

    /**
     * Holds the caller's list reference unchanged; getContentElements hands back this same object.
     */
    private List<IProjectInstanceContentElement> selectedElements;
    /**
     * Because it is final, the instance that handlers register under cannot be replaced after the
     * class is initialized.
     */
    public static final Type<ISystemContentHandler> Type = new Type<ISystemContentHandler>();

    public SelectContentElementsEvent(List<IProjectInstanceContentElement> selectedElements) {
        this.selectedElements = selectedElements;
    }

    @Override
    protected void dispatch(ISystemContentHandler handler) {
        handler.onSelectContentElements(this);
    }

    @Override
    public Type<ISystemContentHandler> getAssociatedType() {
        return Type;
    }

    @Override
    public List<IProjectInstanceContentElement> getContentElements() {
        return selectedElements;
    }

}
