/*
 * Deselection event with a TYPE key separate from SelectEvent's, so a SelectionHandler must be
 * registered under each type; dispatch calls onUnselect.
 */
package com.sellefen.geasytools.geasyui.impl.selectable.events;

import com.sellefen.geasytools.geasyui.api.selectable.events.IUnselectEvent;
import com.google.gwt.event.shared.GwtEvent;

public class UnselectEvent extends GwtEvent<SelectionHandler>
		implements IUnselectEvent {
	public static Type<SelectionHandler> TYPE = new Type<SelectionHandler>();

	@Override
	protected void dispatch(SelectionHandler handler) {
		handler.onUnselect(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<SelectionHandler> getAssociatedType() {
		return TYPE;
	}
}
