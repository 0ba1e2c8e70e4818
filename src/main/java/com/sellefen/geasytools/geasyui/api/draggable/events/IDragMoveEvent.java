package com.sellefen.geasytools.geasyui.api.draggable.events;

/**
 * Carries the relative position the dragged element had when the drag started.
 */
public interface IDragMoveEvent {
	float getDragStartX();
	float getDragStartY();
}
