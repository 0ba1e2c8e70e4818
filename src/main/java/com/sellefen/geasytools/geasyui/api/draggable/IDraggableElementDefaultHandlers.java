package com.sellefen.geasytools.geasyui.api.draggable;

/**
 * Default drag behaviour of a draggable; the drag start is its relative position at mouse down.
 */
public interface IDraggableElementDefaultHandlers {
	void attachDefaultHandlers();
	IDraggableElement getDraggableElement();
	int getDragStartX();
	int getDragStartY();
}
