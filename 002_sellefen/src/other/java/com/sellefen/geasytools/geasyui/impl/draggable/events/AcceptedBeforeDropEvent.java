/*
 * GWT event carrying only the droppable element involved, with no droppable-side event attached,
 * unlike the after-drop variants. dispatch calls onAcceptedBeforeDrop on each DragHandler
 * registered under the shared static TYPE. The element is set in the constructor and never
 * changes.
 */
package com.sellefen.geasytools.geasyui.impl.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AcceptedBeforeDropEvent extends GwtEvent<DragHandler> implements IAcceptedBeforeDropEvent {
	
	public static Type<DragHandler> TYPE = new Type<DragHandler>();
	
	private IDroppableElement droppableElement;
	
	public AcceptedBeforeDropEvent(IDroppableElement droppableElement ){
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
