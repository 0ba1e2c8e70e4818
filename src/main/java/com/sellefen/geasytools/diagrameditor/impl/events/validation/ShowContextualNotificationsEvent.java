/*
 * Payload-free GWT event asking IRuleNotificationHandler listeners to show contextual
 * notifications; HideContextualNotificationsEvent reverses it.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleNotificationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IShowContextualNotificationsEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * ShowContextualNotificationsEvent is the implementation of {@link IShowContextualNotificationsEvent}
 * 
 *
 */
public class ShowContextualNotificationsEvent extends GwtEvent<IRuleNotificationHandler> implements IShowContextualNotificationsEvent{
	/**
	 * A key distinct from HideContextualNotificationsEvent.TYPE, so show and hide can be
	 * subscribed to separately through one handler interface.
	 */
	public static Type<IRuleNotificationHandler> TYPE = new Type<IRuleNotificationHandler>();
	
	@Override
	protected void dispatch(IRuleNotificationHandler handler) {
		handler.onShowContextualNotifications(this);
	}

	@Override
	public Type<IRuleNotificationHandler> getAssociatedType(){
		return TYPE;
	}

}
