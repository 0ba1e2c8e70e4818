/*
 * A GWT event with no payload that asks user content handlers to select all content. It is
 * dispatched through onSelectAll to the handlers registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectAllEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.google.gwt.event.shared.GwtEvent;

public class SelectAllEvent extends GwtEvent<IUserContentHandler> implements ISelectAllEvent {

    /**
     * The key shared by every SelectAllEvent instance.
     */
    public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();

    @Override
    protected void dispatch(IUserContentHandler handler) {
        handler.onSelectAll(this);
    }

    @Override
    public Type<IUserContentHandler> getAssociatedType() {
        return TYPE;
    }

}
