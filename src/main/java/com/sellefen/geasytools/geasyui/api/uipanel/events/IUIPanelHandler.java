package com.sellefen.geasytools.geasyui.api.uipanel.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Notified of the changes of a panel: elements added or removed, selection, resize requests.
 */
public interface IUIPanelHandler extends EventHandler {
	void onNewUIElement(INewUIElementEvent newElementEvent);
	void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent);
	void onSelectUIElement(ISelectedElementsEvent selectedElementsEvent);
	void onUnSelectUIElement(IUnselectedElementsEvent unselectedElementsEvent);
	void onResizeRequest(IResizeRequestEvent event);
}
