/*
 * GWT event dispatched to onMove that carries the drag's starting coordinates, which are supplied
 * by the caller.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.google.gwt.event.shared.GwtEvent;

public class DragMoveEvent extends GwtEvent<DragHandler> implements IDragMoveEvent {
	
	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	/**
	 * These are the coordinates where the drag began, not the current pointer position, and they
	 * stay fixed after construction.
	 */
	private float dragStartX;
	private float dragStartY;
	
	public DragMoveEvent(float dragStartX, float dragStartY){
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
