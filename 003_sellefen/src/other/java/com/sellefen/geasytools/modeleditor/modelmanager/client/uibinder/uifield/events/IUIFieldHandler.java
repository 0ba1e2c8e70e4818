/*
 * Receives both field display events: BeforeDisplayEvent calls onBeforeDiplay, and DisplayEvent
 * calls onDisplay.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events;

import com.google.gwt.event.shared.EventHandler;

public interface IUIFieldHandler extends EventHandler {
	void onBeforeDiplay(BeforeDisplayEvent e);
	void onDisplay(DisplayEvent e);
}
