/*
 * Tells DragHandler listeners that a droppable element accepted the drag before any drop took
 * place. It carries only that element, which the constructor stores and getDroppableElement
 * returns unchanged.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AcceptedBeforeDropEvent extends GwtEvent<DragHandler> 
	implements IAcceptedBeforeDropEvent {

	/**
	 * This registration key for onAcceptedBeforeDrop handlers is a separate instance from the
	 * after-drop TYPE, so handlers registered under one never receive the other event.
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private IDroppableElement droppableElement;

	public AcceptedBeforeDropEvent(IDroppableElement droppableElement) {
		this.droppableElement = droppableElement;
	}
	
	@Override
	protected void dispatch(DragHandler handler) {
			handler.onAcceptedBeforeDrop(this);
	}

	@Override
	public Type<DragHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDroppableElement getDroppableElement() {
		return droppableElement;
	}

}
