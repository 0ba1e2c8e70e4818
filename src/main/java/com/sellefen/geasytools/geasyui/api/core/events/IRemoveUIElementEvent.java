/*
 * Event data naming the child element that was removed from a container.
 */
package com.sellefen.geasytools.geasyui.api.core.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;

public interface IRemoveUIElementEvent {
	IUIElement getUIElement();
}
