/*
 * Carries a refused drop's dragged element and x and y coordinates, which
 * IDropHandler.onDropRefused receives.
 */
package com.sellefen.geasytools.geasyui.api.droppable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;

public interface IDropRefusedEvent {

	IDraggableElement getDraggableElement();

	float getX();

	float getY();
}
