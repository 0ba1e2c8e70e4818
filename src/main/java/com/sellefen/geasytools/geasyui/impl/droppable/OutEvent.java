/*
 * Signals that a drag left a region: DDManager fires it on the panel, or on the droppable it last
 * recorded as entered, once the pointer is outside it, and dispatch calls onOut.
 */
package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.google.gwt.event.shared.GwtEvent;

public class OutEvent extends GwtEvent<DropHandler> implements IOutEvent {

	public static Type<DropHandler> TYPE = new Type<DropHandler>();

	private IDraggableElement draggedElement;

	public OutEvent(IDraggableElement draggedElement) {
		this.draggedElement = draggedElement;
	}

	@Override
	protected void dispatch(DropHandler handler) {
		handler.onOut(this);
	}

	@Override
	public Type<DropHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDraggableElement getDraggableElement() {
		return draggedElement;
	}
}
