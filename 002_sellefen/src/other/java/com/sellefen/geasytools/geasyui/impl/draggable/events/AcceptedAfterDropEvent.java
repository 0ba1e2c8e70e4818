/*
 * GWT event that carries a droppable element together with that element's accepted-drop event.
 * dispatch hands it to a DragHandler's onAcceptedAfterDrop. The static TYPE is the key under which
 * handlers are registered for it. Both values are fixed at construction and only read afterwards.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AcceptedAfterDropEvent extends GwtEvent<DragHandler> implements IAcceptedAfterDropEvent {
	
/**
 * One key is shared by every instance and returned by getAssociatedType, so a handler added under
 * it receives each instance of this event.
 */
public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private IDroppableElement droppableElement;
	private IDropAcceptedEvent dropAcceptedEvent;
	
	public AcceptedAfterDropEvent(IDroppableElement droppableElement, IDropAcceptedEvent dropAcceptedEvent ){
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
		return dropAcceptedEvent ;
	}

	@Override
	public IDroppableElement getDroppableElement() {
		return droppableElement;
	}

}
