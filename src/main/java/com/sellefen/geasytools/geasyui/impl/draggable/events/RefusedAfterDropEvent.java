/*
 * Reports to DragHandler listeners that a droppable element refused the dragged item after the
 * drop, carrying that element and the IDropRefusedEvent it raised. The event bus picks handlers by
 * TYPE, and dispatch sends the event to onRefusedAfterDrop. Because this class implements
 * IRefusedAfterDropEvent, an instance can be wrapped in a ProxyRefusedAfterDropEvent for proxy
 * listeners.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class RefusedAfterDropEvent extends GwtEvent<DragHandler>
		implements IRefusedAfterDropEvent {

	/**
	 * This Type is separate from AcceptedAfterDropEvent.TYPE, so handlers registered here receive
	 * only refusals.
	 */
	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private IDroppableElement droppableElement;
	private IDropRefusedEvent dropRefusedEvent;
	
	public RefusedAfterDropEvent(
			IDroppableElement droppableElement, 
			IDropRefusedEvent dropRefusedEvent
	) {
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
