/*
 * Passed to a drag handler after a drop: the target that accepted it and that target's own
 * accepted event.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;

public interface IAcceptedAfterDropEvent {
	IDroppableElement getDroppableElement();
	IDropAcceptedEvent getDropAcceptedEvent();
}
