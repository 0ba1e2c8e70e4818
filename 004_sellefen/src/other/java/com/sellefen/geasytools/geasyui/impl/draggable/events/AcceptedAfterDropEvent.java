package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * A Droppable element has accepted the dragging element. This drop has been well-done.
 * <br>
 * This event occurs after the droppable element receives the {@link DropAcceptedEvent} so we can handle
 * this queue to know what will be done elements (see the dropAcceptedEvent of this event)
 */
public class AcceptedAfterDropEvent extends GwtEvent<DragHandler> implements IAcceptedAfterDropEvent {

	/**
	 * The handler type
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();


	/**
	 * Droppable that accepted the drag
	 */
	private IDroppableElement droppableElement;

	/**
	 * The event associated with the DropAccepted event received by the droppable element.
	 */
	private IDropAcceptedEvent dropAcceptedEvent;

	/**
	 * Constructor
	 * @param droppableElement the droppable which fired the event
	 * @param dropAcceptedEvent the associated event
	 */
	public AcceptedAfterDropEvent(IDroppableElement droppableElement, IDropAcceptedEvent dropAcceptedEvent) {
		super();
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
		return this.dropAcceptedEvent;
	}

	@Override
	public IDroppableElement getDroppableElement() {
		return this.droppableElement;
	}

}
