package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.EventHandler;

public interface TaskMarkerHandler extends EventHandler {

	/**
	 * Handles both ADD and REMOVE; check getOperation before using the marker.
	 */
	public void onTaskMarkerEvent(TaskMarkerEvent event);
}
