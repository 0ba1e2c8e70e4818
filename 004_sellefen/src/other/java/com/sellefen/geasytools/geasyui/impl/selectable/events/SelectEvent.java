/*
 * A GWT event with no payload that calls onSelect on SelectionHandler instances registered under
 * its TYPE. The unselect event uses the same handler interface but a separate TYPE.
 */
package com.sellefen.geasytools.geasyui.impl.selectable.events;

import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The Class SelectEvent.
 */
public class SelectEvent extends GwtEvent<SelectionHandler> implements
		ISelectEvent {
	
	/** The type. */
	public static Type<SelectionHandler> TYPE = new Type<SelectionHandler>();

	
	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#dispatch(com.google.gwt.event.shared.EventHandler)
	 */
	@Override
	protected void dispatch(SelectionHandler handler) {
		// This routes selection to onSelect. UnselectEvent sends its events to onUnselect on the
		// same handler.
		handler.onSelect(this);
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.shared.GwtEvent#getAssociatedType()
	 */
	@Override
	public Type<SelectionHandler> getAssociatedType() {
		return TYPE;
	}


}
