/*
 * Payload-free GWT event asking IRuleNotificationHandler listeners to hide contextual
 * notifications; ShowContextualNotificationsEvent is its counterpart with the same handler
 * interface.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IHideContextualNotificationsEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleNotificationHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * HideContextualNotificationsEvent is the implementation of {@link IHideContextualNotificationsEvent}
 *
 */
public class HideContextualNotificationsEvent extends GwtEvent<IRuleNotificationHandler> implements IHideContextualNotificationsEvent{
	/**
	 * Handlers must be registered under this exact key; registering only under
	 * ShowContextualNotificationsEvent.TYPE would not deliver hide events.
	 */
	public static Type<IRuleNotificationHandler> TYPE = new Type<IRuleNotificationHandler>();
	
	@Override
	protected void dispatch(IRuleNotificationHandler handler) {
		handler.onHideContextualNotifications(this);
	}
	
	@Override
	public Type<IRuleNotificationHandler> getAssociatedType(){
		return TYPE;
	}
}
