package com.sellefen.geasytools.geasyui.api.draggable.events;

/**
 * Carries the relative position the dragged element had when the drag started.
 */
public interface IDragStopEvent {
	float getDragStartX();
	float getDragStartY();
}
