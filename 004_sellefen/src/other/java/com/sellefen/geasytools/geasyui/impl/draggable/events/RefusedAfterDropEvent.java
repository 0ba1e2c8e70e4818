package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * The drop is refused by a droppable element, this droppable element has received
 * an {@link IDropRefusedEvent}
 */
public class RefusedAfterDropEvent extends GwtEvent<DragHandler> implements IRefusedAfterDropEvent {

	/**
	 * The handler type
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();


	/**
	 * Droppable that refused the drag
	 */
	private IDroppableElement droppableElement;

	/**
	 * the associated event
	 */
	private IDropRefusedEvent dropRefusedEvent;

	/**
	 * Constructor
	 * @param droppableElement droppable element which refused the drag
	 * @param dropRefusedEvent the associated dropRefused event fired
	 */
	public RefusedAfterDropEvent(IDroppableElement droppableElement, IDropRefusedEvent dropRefusedEvent) {
		super();
		this.droppableElement = droppableElement;
		this.dropRefusedEvent = dropRefusedEvent;
	}

	@Override
	protected void dispatch(DragHandler handler) {
		handler.onRefusedAfterDrop(this);
		
	}

	@Override
	public Type<DragHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDropRefusedEvent getDropRefusedEvent() {
		return this.dropRefusedEvent;
	}

	@Override
	public IDroppableElement getDroppableElement() {
		return this.droppableElement;
	}

}
