/*
 * A GWT event announcing that a content element in a content panel component has been updated,
 * delivered to system content handlers. The constructor captures the component and the element.
 * Firing it routes it by TYPE to each handler registered under that key, and onContentUpdate is
 * called on each one.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IContentUpdateEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

public class ContentUpdateEvent extends GwtEvent<ISystemContentHandler> implements IContentUpdateEvent {

    private IContentPanelComponent component;
    private IProjectInstanceContentElement contentElement;

    /**
     * Handlers must register with this exact instance to receive the event; getAssociatedType
     * returns it so that dispatch finds them.
     */
    public static Type<ISystemContentHandler> TYPE = new Type<ISystemContentHandler>();

    public ContentUpdateEvent(IContentPanelComponent component, IProjectInstanceContentElement contentElement) {
        super();
        this.component = component;
        this.contentElement = contentElement;
    }

    @Override
    protected void dispatch(ISystemContentHandler handler) {
        // Called once per registered handler; the handler reads the component and element back
        // from this event.
        handler.onContentUpdate(this);
    }

    @Override
    public Type<ISystemContentHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    public IContentPanelComponent getComponent() {
        return component;
    }

    @Override
    public IProjectInstanceContentElement getContentElement() {
        return contentElement;
    }

}
