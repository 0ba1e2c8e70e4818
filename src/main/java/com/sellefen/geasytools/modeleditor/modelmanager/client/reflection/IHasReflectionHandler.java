/*
 * Event handler callback for field value changes; WidgetProvider registers one per bound widget
 * through IHasReflectionProxy.addHandler.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event.IFieldValueChangedEvent;
import com.google.gwt.event.shared.EventHandler;

public interface IHasReflectionHandler extends EventHandler {
	void onFieldValueChanged(IFieldValueChangedEvent event);
}
