/*
 * GWT event pairing a droppable element with that element's refused-drop event. It is the refusing
 * counterpart of the accepted after-drop event. dispatch routes it to onRefusedAfterDrop on each
 * DragHandler registered under TYPE. Neither value can change after construction.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class RefusedAfterDropEvent extends GwtEvent<DragHandler> implements IRefusedAfterDropEvent {
	
/**
 * Static and shared by all instances, so registration and getAssociatedType always agree on a
 * single key.
 */
public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private IDroppableElement droppableElement;
	private IDropRefusedEvent dropRefusedEvent;
	
	public RefusedAfterDropEvent(IDroppableElement droppableElement, IDropRefusedEvent dropRefusedEvent ){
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
		return dropRefusedEvent;
	}

	@Override
	public IDroppableElement getDroppableElement() {
		return droppableElement;
	}
}
