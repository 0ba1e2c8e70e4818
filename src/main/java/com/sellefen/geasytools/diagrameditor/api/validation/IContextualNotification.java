/*
 * Marker contract for a notification that GWT can render through IsWidget.asWidget.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

import com.google.gwt.user.client.ui.IsWidget;

public interface IContextualNotification extends IsWidget{}
