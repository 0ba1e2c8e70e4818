/*
 * GWT event with no payload that marks the start of a drag. dispatch calls onStart on every
 * DragHandler registered under the shared static TYPE.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.google.gwt.event.shared.GwtEvent;

public class DragStartEvent extends GwtEvent<DragHandler> implements IDragStartEvent {
	
	public static Type<DragHandler> TYPE = new Type<DragHandler>();

	public DragStartEvent(){
	}
	
	@Override
	protected void dispatch(DragHandler handler) {
		handler.onStart(this);
	}

	@Override
	public Type<DragHandler> getAssociatedType() {
		return TYPE;
	}

}
