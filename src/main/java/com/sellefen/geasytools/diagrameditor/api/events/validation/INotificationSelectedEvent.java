/*
 * Event naming the conformity rule whose notification was selected.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;

public interface INotificationSelectedEvent {
	public IConformityRule getSelectedRule();
}
