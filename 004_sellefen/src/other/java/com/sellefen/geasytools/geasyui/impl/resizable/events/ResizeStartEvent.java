/*
 * A GWT event with no payload. It calls onStart on ResizeHandler instances registered under its
 * own TYPE, so a handler registered only for ResizeEvent.TYPE does not receive start events.
 */
package com.sellefen.geasytools.geasyui.impl.resizable.events;

import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeStartEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The Class ResizeStartEvent.
 */
public class ResizeStartEvent extends GwtEvent<ResizeHandler> implements
		IResizeStartEvent {
	
	/** The type. */
	public static Type<ResizeHandler> TYPE = new Type<ResizeHandler>();

	
	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
	 */
	@Override
	protected void dispatch(ResizeHandler handler) {
		// This is the one dispatch of the three resize events that routes to onStart.
		handler.onStart(this);
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
	 */
	@Override
	public Type<ResizeHandler> getAssociatedType() {
		return TYPE;
	}	

}
