/*
 * Passed to a drag handler after a drop: the target that refused it and that target's own refusal
 * event.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;

public interface IRefusedAfterDropEvent {
	IDroppableElement getDroppableElement();
	IDropRefusedEvent getDropRefusedEvent();
}
