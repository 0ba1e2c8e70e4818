package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The drop has been refused by a droppable element, this element is identified. This refus occurs before the mouse up
 * event
 */
public class RefusedBeforeDropEvent extends GwtEvent<DragHandler> implements IRefusedBeforeDropEvent {

	/**
	 * The handler type
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();


	/**
	 * Droppable that refused the drag
	 */
	private IDroppableElement droppableElement;



	/**
	 * Constructor
	 * @param droppableElement The droppable element associated to this event
	 */
	public RefusedBeforeDropEvent(IDroppableElement droppableElement) {
		super();
		this.droppableElement = droppableElement;
	}

	@Override
	protected void dispatch(DragHandler handler) {
		handler.onRefusedBeforeDrop(this);
		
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
