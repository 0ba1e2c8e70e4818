package com.sellefen.geasytools.widgets.ext.api.notification.event;

/**
 * Event interface used once the notification bubble is laoded.
 */
public interface INotificationBubbleLoadEvent {

}
