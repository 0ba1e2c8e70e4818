/*
 * Reports to DragHandler listeners that a droppable element accepted the dragged item, carrying
 * that element together with the IDropAcceptedEvent it raised. The event bus routes the event by
 * TYPE and then calls dispatch, which forwards it to onAcceptedAfterDrop; both fields are set once
 * by the constructor and only read afterwards.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AcceptedAfterDropEvent extends GwtEvent<DragHandler> 
	implements IAcceptedAfterDropEvent {

	/**
	 * Handlers must be registered under this exact Type object, because GWT matches event types by
	 * instance rather than by class.
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private IDroppableElement droppableElement;
	private IDropAcceptedEvent dropAcceptedEvent;
	
	public AcceptedAfterDropEvent(
			IDroppableElement droppableElement,
			IDropAcceptedEvent dropAcceptedEvent
	) {
		this.droppableElement = droppableElement;
		this.dropAcceptedEvent = dropAcceptedEvent;
	}

	@Override
	protected void dispatch(DragHandler handler) {
		handler.onAcceptedAfterDrop(this);
	}

	@Override
	public Type<DragHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDropAcceptedEvent getDropAcceptedEvent() {
		return dropAcceptedEvent;
	}

	@Override
	public IDroppableElement getDroppableElement() {
		return droppableElement;
	}

}
