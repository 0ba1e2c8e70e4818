/*
 * Selection event keyed by its own TYPE; dispatch hands it to each registered SelectionHandler's
 * onSelect, and UnselectEvent uses the same handler type.
 */
package com.sellefen.geasytools.geasyui.impl.selectable.events;

import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectEvent;
import com.google.gwt.event.shared.GwtEvent;

public class SelectEvent extends GwtEvent<SelectionHandler>
		implements ISelectEvent {
	public static Type<SelectionHandler> TYPE = new Type<SelectionHandler>();

	@Override
	protected void dispatch(SelectionHandler handler) {
		handler.onSelect(this);
	}

	@Override
	public Type<SelectionHandler> getAssociatedType() {
		return TYPE;
	}
}
