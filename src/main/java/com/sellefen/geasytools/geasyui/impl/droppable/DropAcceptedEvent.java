/*
 * Wraps an accepted drop for GWT dispatch: DDManager creates it with the dragged element and a
 * drop position, fires it on the accepting target, and dispatch hands it to onDropAccepted.
 */
package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class DropAcceptedEvent extends GwtEvent<DropHandler> implements IDropAcceptedEvent {

	public static Type<DropHandler> TYPE = new Type<DropHandler>();

	private IDraggableElement draggableElement;

	/**
	 * DDManager sets x to the dragged element's left minus the target's left plus the target
	 * container's horizontal scroll, e.g. 150 - 100 + 20 = 70.
	 */
	private float x;

	private float y;

	public DropAcceptedEvent(IDraggableElement draggableElement, float x, float y) {
		this.draggableElement = draggableElement;
		this.x = x;
		this.y = y;
	}

	@Override
	protected void dispatch(DropHandler handler) {
		handler.onDropAccepted(this);
	}

	@Override
	public Type<DropHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDraggableElement getDraggableElement() {
		return draggableElement;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}
}
