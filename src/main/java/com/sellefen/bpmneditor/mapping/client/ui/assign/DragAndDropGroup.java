package com.sellefen.bpmneditor.mapping.client.ui.assign;

/**
 * The kinds of diagram element that a piece of file information can be dropped on.
 */
public enum DragAndDropGroup {
	TASK, START_EVENT, END_EVENT
}
