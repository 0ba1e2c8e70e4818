/*
 * GWT event marking the start of a drag. It carries no data, and dispatch calls onStart on each
 * DragHandler registered under TYPE.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class DragStartEvent extends GwtEvent<DragHandler> 
	implements IDragStartEvent
{

	/**
	 * This key is separate from DragMoveEvent's TYPE, so handlers register for start and move
	 * events independently.
	 */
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
