/*
 * GWT event for a drag in progress that holds the start coordinates given at creation. dispatch
 * calls onMove on each DragHandler registered under TYPE.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class DragMoveEvent extends GwtEvent<DragHandler> 
	implements IDragMoveEvent
{

	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	/**
	 * Set only in the constructor and never changed afterwards, so every handler of one event
	 * reads the same start position.
	 */
	private float dragStartX, dragStartY;
	
	public DragMoveEvent(float dragStartX, float dragStartY) {
		super();
		this.dragStartX = dragStartX;
		this.dragStartY = dragStartY;
	}

	@Override
	protected void dispatch(DragHandler handler) {
		handler.onMove(this);
	}

	@Override
	public Type<DragHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public float getDragStartX() {
		return dragStartX;
	}

	@Override
	public float getDragStartY() {
		return dragStartY;
	}
	
}
