/*
 * Holds the element just removed from a panel, for the panel's handlers.
 */
package com.sellefen.geasytools.geasyui.api.uipanel.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;

public interface IRemoveUIElementEvent {
	IUIElement getRemovedElement();
}
