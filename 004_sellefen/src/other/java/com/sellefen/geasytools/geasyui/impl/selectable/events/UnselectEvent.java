/*
 * A GWT event with no payload that calls onUnselect on SelectionHandler instances registered under
 * its own TYPE, separate from SelectEvent.TYPE.
 */
package com.sellefen.geasytools.geasyui.impl.selectable.events;

import com.sellefen.geasytools.geasyui.api.selectable.events.IUnselectEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The Class UnselectEvent.
 */
public class UnselectEvent extends GwtEvent<SelectionHandler> implements
		IUnselectEvent {
	
	/** The type. */
	public static Type<SelectionHandler> TYPE = new Type<SelectionHandler>();

	
	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
	 */
	@Override
	protected void dispatch(SelectionHandler handler) {
		// A shared SelectionHandler receives unselect events here.
		handler.onUnselect(this);
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
	 */
	@Override
	public Type<SelectionHandler> getAssociatedType() {
		return TYPE;
	}

}
