package com.sellefen.geasytools.widgets.ext.api.notification.event;

/**
 * Event interface for the notification bubble when the user closes the bubble.
 */
public interface INotificationBubbleCloseEvent {
	
}
