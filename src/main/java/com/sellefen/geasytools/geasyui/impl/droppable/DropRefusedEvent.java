/*
 * Wraps a refused drop: DDManager fires it on a droppable or on the panel whose accepted types
 * lack one of the dragged types, and dispatch calls onDropRefused.
 */
package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class DropRefusedEvent extends GwtEvent<DropHandler> implements IDropRefusedEvent {
	
	/**
	 * Each event class has its own Type key, so a handler registered under this one receives only
	 * refused drops.
	 */
	public static Type<DropHandler> TYPE = new Type<DropHandler>();

	private IDraggableElement draggableElement;
	
	private float x;
	
	private float y;
	
	public DropRefusedEvent(IDraggableElement draggableElement, float x, float y) {
		this.draggableElement = draggableElement;
		this.x = x;
		this.y = y;
	}

	@Override
	protected void dispatch(DropHandler handler) {
		handler.onDropRefused(this); 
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
