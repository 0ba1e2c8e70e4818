/*
 * Value-bearing widget contract; WidgetProvider sets values with fireEvents false for model-driven
 * updates and listens to its change events.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.google.gwt.event.logical.shared.HasValueChangeHandlers;

public interface UIFieldWidget<T> extends HasValueChangeHandlers<T> {
	
	void setValue(T value, boolean fireEvents);
	
	Object getDataProvider();
	
	void setDataProvider(Object dataProvider);
	
	T getValue();

}
