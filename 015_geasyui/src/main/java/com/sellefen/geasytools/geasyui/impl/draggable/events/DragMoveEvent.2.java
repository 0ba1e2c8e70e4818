package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired to DragHandler listeners on a drag move. It holds only the start coordinates passed in,
 * not a current position.
 */
public class DragMoveEvent extends GwtEvent<DragHandler> implements
		IDragMoveEvent {

	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private float dragStartX, dragStartY;

	/**
	 * The values are stored unchanged.
	 */
	public DragMoveEvent(float dragStartX, float dragStartY) {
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
