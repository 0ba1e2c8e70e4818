/*
 * Signals a drag entering a region: DDManager fires it on the panel or on a droppable when the
 * pointer is inside and that target is not already marked as hovered, and dispatch calls onOver.
 */
package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.google.gwt.event.shared.GwtEvent;

public class OverEvent extends GwtEvent<DropHandler> implements IOverEvent {
	
	public static Type<DropHandler> TYPE = new Type<DropHandler>();

	private IDraggableElement draggableElement;
	

	public OverEvent(IDraggableElement draggedElement) {
		this.draggableElement = draggedElement;
	}
	@Override
	protected void dispatch(DropHandler handler) {
		handler.onOver(this); 
	}

	@Override
	public Type<DropHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDraggableElement getDraggableElement() {
		return draggableElement;
	}

}
