package com.sellefen.geasytools.geasyui.api.core.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Notified when a container gains or loses a child element.
 */
public interface IContainerHandler extends EventHandler {
	void onAddUIElement(IAddUIElementEvent event);
	void onRemoveUIElement(IRemoveUIElementEvent event);
}
