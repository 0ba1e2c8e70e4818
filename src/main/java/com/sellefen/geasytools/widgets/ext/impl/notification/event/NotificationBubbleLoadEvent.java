/*
 * The load counterpart of the close event: a GWT event with no payload whose dispatch calls onLoad
 * on each INotificationBubbleHandler registered under TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.notification.event;

import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleHandler;
import com.sellefen.geasytools.widgets.ext.api.notification.event.INotificationBubbleLoadEvent;
import com.google.gwt.event.shared.GwtEvent;

public class NotificationBubbleLoadEvent extends GwtEvent<INotificationBubbleHandler>
implements INotificationBubbleLoadEvent
{

	/**
	 * One key shared by all load events; registering under it alone does not deliver close events.
	 */
	public static Type<INotificationBubbleHandler> TYPE = new Type<INotificationBubbleHandler>();

	@Override
	protected void dispatch(INotificationBubbleHandler handler) {
		handler.onLoad(this);
	}

	@Override
	public Type<INotificationBubbleHandler> getAssociatedType() {
		return TYPE;
	}

}
