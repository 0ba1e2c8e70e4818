package com.sellefen.geasytools.geasyui.api.core;

import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.google.gwt.event.shared.HasHandlers;

/**
 * To be implemented by UIElements concerned by Resize Events
 * an IBoundsUpdateHandler is the handler for this event
 * 
 */
public interface IHasBoundsUpdateHandler extends IUIElement, HasHandlers {

	/**
	 * Registered handlers are notified through HasHandlers when the element's bounds change.
	 */
	void addBoundUpdateHandler(IBoundsUpdateHandler handler);
	
}
