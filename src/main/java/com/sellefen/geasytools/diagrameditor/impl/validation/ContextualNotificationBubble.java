/*
 * Joins the notification bubble widget to the contextual-notification interface and adds no
 * members of its own.
 */
package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IContextualNotification;
import com.sellefen.geasytools.widgets.ext.impl.notification.NotificationBubble;

public class ContextualNotificationBubble extends NotificationBubble implements IContextualNotification {

}
