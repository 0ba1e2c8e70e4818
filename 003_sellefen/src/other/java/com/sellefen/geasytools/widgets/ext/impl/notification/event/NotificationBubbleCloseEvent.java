/*
 * Event with no data for a notification bubble closing, routed through the shared TYPE to each
 * handler's onClose.
 */
package com.sellefen.geasytools.widgets.ext.impl.notification.event;

import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleCloseEvent;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Notification close event 
 *
 */
public class NotificationBubbleCloseEvent extends GwtEvent<INotificationBubbleHandler> implements INotificationBubbleCloseEvent{

	/**
	 * The load event uses the same handler interface but its own Type object, so a handler
	 * registered under only this Type receives only close events.
	 */
	public static Type<INotificationBubbleHandler> TYPE = new Type<INotificationBubbleHandler>();
	
	@Override
	protected void dispatch(INotificationBubbleHandler handler) {
		handler.onClose(this);
	}

	@Override
	public Type<INotificationBubbleHandler> getAssociatedType() {
		return TYPE;
	}

}
