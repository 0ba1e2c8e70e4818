/*
 * Carries the adding or removing of one task marker graphic to TaskMarkerHandlers, in the same
 * pattern as ActivityMarkerGraphicsEvent: the static fire methods tag an event ADD or REMOVE and
 * hand it to the source's fireEvent, and dispatch then calls onTaskMarkerEvent.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.activity.TaskElement.TaskMarkerGraphic;
import com.google.gwt.event.shared.GwtEvent;

public class TaskMarkerEvent extends GwtEvent<TaskMarkerHandler> {

	private static Type<TaskMarkerHandler> TYPE;

	public enum OpType {
		ADD,
		REMOVE
	}

	private OpType operation;
	private TaskMarkerGraphic marker;

	/**
	 * Both fire methods send nothing while TYPE is null, that is, until getType() has been called
	 * at least once.
	 */
	public static void fireAddTaskMarker(HasTaskMarkersHandlers source, TaskMarkerGraphic marker) {
		if (TYPE != null) {
			source.fireEvent(new TaskMarkerEvent(OpType.ADD, marker));
		}
	}

	public static void fireRemoveMarker(HasTaskMarkersHandlers source, TaskMarkerGraphic marker) {
		if (TYPE != null) {
			source.fireEvent(new TaskMarkerEvent(OpType.REMOVE, marker));
		}
	}

	public static Type<TaskMarkerHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<TaskMarkerHandler>();
		}

		return TYPE;
	}

	protected TaskMarkerEvent(OpType op, TaskMarkerGraphic m) {
		operation = op;
		marker = m;
	}

	@Override
	protected void dispatch(TaskMarkerHandler handler) {
		handler.onTaskMarkerEvent(this);
	}

	@Override
	public Type<TaskMarkerHandler> getAssociatedType() {
		return TYPE;
	}

	public OpType getOperation() {
		return operation;
	}

	public TaskMarkerGraphic getMarker() {
		return marker;
	}

}
