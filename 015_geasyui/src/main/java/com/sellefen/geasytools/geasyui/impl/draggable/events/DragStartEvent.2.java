package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired to DragHandler listeners when a drag begins. It carries no data, so handlers learn only
 * that dragging started.
 */
public class DragStartEvent extends GwtEvent<DragHandler> implements
		IDragStartEvent {

	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	public DragStartEvent() {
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
