/*
 * GWT event handler for rule notifications: a notification being selected, a rule being resolved,
 * and showing or hiding notifications. Showing and hiding come in matching pairs, one pair for
 * rule notifications at a given level and one for contextual notifications.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.google.gwt.event.shared.EventHandler;

public interface IRuleNotificationHandler extends EventHandler {
	public void onNotificationSelected(INotificationSelectedEvent event);
	public void onShowRulesNotificationWithLevel(IShowRulesNotificationWithLevelEvent event);
	public void onHideRulesNotificationWithLevel(IHideRulesNotificationWithLevelEvent event);
	public void onRuleResolved(IRuleResolvedEvent event);
	public void onShowContextualNotifications(IShowContextualNotificationsEvent event);
	public void onHideContextualNotifications(IHideContextualNotificationsEvent event);
}
