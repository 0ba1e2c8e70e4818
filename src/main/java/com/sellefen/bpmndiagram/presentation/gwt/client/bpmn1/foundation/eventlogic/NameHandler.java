/*
 * Receives each dispatched NameEvent; the new name comes from getNewName.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.EventHandler;

public interface NameHandler extends EventHandler {

	public void onNameChanged(NameEvent event);
}
