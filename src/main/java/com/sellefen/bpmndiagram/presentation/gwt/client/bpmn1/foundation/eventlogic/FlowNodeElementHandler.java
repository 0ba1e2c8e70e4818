/*
 * Declares a name-change callback taking a FlowNodeElementEvent; extending HasHandlers also
 * requires a fireEvent method.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.HasHandlers;

public interface FlowNodeElementHandler extends HasHandlers {

	public void onFlowNodeNameChanged(FlowNodeElementEvent event);
}
