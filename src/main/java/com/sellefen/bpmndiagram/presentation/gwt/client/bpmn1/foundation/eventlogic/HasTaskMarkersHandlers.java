/*
 * Sources of task marker events: TaskMarkerHandlers join through addTaskMarkerHandler, and
 * TaskMarkerEvent's fire methods call this source's fireEvent.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface HasTaskMarkersHandlers extends HasHandlers {

	HandlerRegistration addTaskMarkerHandler(TaskMarkerHandler handler);

}
