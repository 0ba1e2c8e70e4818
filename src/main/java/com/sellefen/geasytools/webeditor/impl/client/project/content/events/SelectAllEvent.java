/*
 * Event with no data, dispatched to the onSelectAll method of IUserContentHandler listeners
 * registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectAllEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.google.gwt.event.shared.GwtEvent;

public class SelectAllEvent extends GwtEvent<IUserContentHandler> implements
		ISelectAllEvent {

	@Override
	protected void dispatch(IUserContentHandler handler) {
		handler.onSelectAll(this);
	}

    /**
     * Shared key returned by getAssociatedType. If each event created its own Type, no registered
     * handler would match it.
     */
    public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();
    public Type<IUserContentHandler> getAssociatedType() {return TYPE ;}
}
