package com.sellefen.geasytools.widgets.ext.api.notification.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Notification bubble event handling interface.
 */
public interface INotificationBubbleHandler extends EventHandler{

	/**
	 * Called by view when the bubble notification is loaded.
	 * @param event event.
	 */
	void onLoad(INotificationBubbleLoadEvent event);
	
	/**
	 * When Notification bubble is closed.
	 * @param event event.
	 */
	void onClose(INotificationBubbleCloseEvent event);
	
	
}
