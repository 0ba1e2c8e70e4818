/*
 * A GWT event with no fields, routed to onLoad of handlers registered under its own TYPE. That
 * TYPE is separate from the ones used by the other IEditorHandler events, even though they share
 * one handler interface.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.events;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorLoadEvent;
import com.google.gwt.event.shared.GwtEvent;

public class EditorLoadEvent extends GwtEvent<IEditorHandler> implements IEditorLoadEvent {

	public static Type<IEditorHandler> TYPE=new Type<IEditorHandler>();
	
	@Override
	protected void dispatch(IEditorHandler handler) {
		handler.onLoad(this);
	}

	@Override
	public Type<IEditorHandler> getAssociatedType() {
		return TYPE;
	}
}
