/*
 * Names the drop target under the pointer that would refuse the drag.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;

public interface IRefusedBeforeDropEvent {
	IDroppableElement getDroppableElement();
}
