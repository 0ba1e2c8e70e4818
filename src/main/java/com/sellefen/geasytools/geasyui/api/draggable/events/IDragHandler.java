package com.sellefen.geasytools.geasyui.api.draggable.events;

/**
 * Told, while a drag goes on, whether the drop target under the pointer accepts the dragged
 * element (before the drop) and what became of the drop (after it).
 */
public interface IDragHandler {
	void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event);
	void onAcceptedAfterDrop(IAcceptedAfterDropEvent event);
	void onRefusedBeforeDrop(IRefusedBeforeDropEvent event);
	void onRefusedAfterDrop(IRefusedAfterDropEvent event);
}
