/*
 * A GWT event with no payload whose dispatch calls onClose on each INotificationBubbleHandler
 * registered under TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.notification.event;

import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleCloseEvent;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when the notification bubble is closed
 */
public class NotificationBubbleCloseEvent extends GwtEvent<INotificationBubbleHandler>
implements INotificationBubbleCloseEvent
{

	/**
	 * One key for all close events; the load event has its own TYPE, so a handler must be
	 * registered under both keys to get both callbacks.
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
