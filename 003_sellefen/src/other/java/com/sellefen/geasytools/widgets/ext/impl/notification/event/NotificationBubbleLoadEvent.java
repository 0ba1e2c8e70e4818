/*
 * Event with no data for a notification bubble finishing its load; dispatch calls onLoad on the
 * handlers registered under TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.notification.event;

import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleLoadEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Notification loaded event 
 *
 */
public class NotificationBubbleLoadEvent extends GwtEvent<INotificationBubbleHandler> implements INotificationBubbleLoadEvent{

	
	public static Type<INotificationBubbleHandler> TYPE = new Type<INotificationBubbleHandler>();
	
	@Override
	protected void dispatch(INotificationBubbleHandler handler) {
		// The close event shares this handler interface, so which method runs depends only on
		// which event class is dispatched.
		handler.onLoad(this);
	}

	@Override
	public Type<INotificationBubbleHandler> getAssociatedType() {
		return TYPE;
	}

}
