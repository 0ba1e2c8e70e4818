/*
 * GWT event dispatched to onStop at the end of a drag. Like the move event, it carries the
 * caller-supplied starting coordinates of the drag rather than where it ended.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.google.gwt.event.shared.GwtEvent;

public class DragStopEvent extends GwtEvent<DragHandler> implements IDragStopEvent {

public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private float dragStartX;
	private float dragStartY;
	
	public DragStopEvent(float dragStartX, float dragStartY){
		this.dragStartX = dragStartX;
		this.dragStartY = dragStartY;
	}
	
	@Override
	protected void dispatch(DragHandler handler) {
		handler.onStop(this);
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
