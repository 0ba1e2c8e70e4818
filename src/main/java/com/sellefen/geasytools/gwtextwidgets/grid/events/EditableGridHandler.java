/*
 * Listener contract for editable grids, covering element add and remove and record edits before
 * and after, on top of cell clicks.
 */
package com.sellefen.geasytools.gwtextwidgets.grid.events;

public interface EditableGridHandler extends GridHandler {
	
	void onAddElement(AddElementEvent<?> event);
	
	void onRemoveElement(RemoveElementEvent<?> event);
	
	void onAfterEditRecord(AfterEditRecordEvent<?> event);
	
	void onBeforeEditorRecord(BeforeEditRecordEvent<?> event);
}
