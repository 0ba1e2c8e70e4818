package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * A droppable element has accepted the element we are dragging, this accepted was done before the
 * mouse up event
 */
public class AcceptedBeforeDropEvent extends GwtEvent<DragHandler> implements IAcceptedBeforeDropEvent {

	/**
	 * The handler type
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();


	/**
	 * Droppable that accepted the drag
	 */
	private IDroppableElement droppableElement;

	/**
	 * Constructor
	 * @param droppableElement the droppable which fired the event
	 */
	public AcceptedBeforeDropEvent(IDroppableElement droppableElement) {
		super();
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
		return this.droppableElement;
	}

}
