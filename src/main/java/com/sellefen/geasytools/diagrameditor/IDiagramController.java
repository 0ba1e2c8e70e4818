/*
 * Controller contract for the diagram editor: it can fire GWT events and exposes the
 * rule-notification registry and the view that shows those notifications.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationRegistry;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationView;
import com.google.gwt.event.shared.HasHandlers;

public interface IDiagramController extends HasHandlers {

	public IRuleNotificationRegistry getNotificationRegistry();

	public IRuleNotificationView getRuleNotificationView();

}
