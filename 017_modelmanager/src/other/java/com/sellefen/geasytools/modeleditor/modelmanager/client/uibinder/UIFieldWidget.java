/*
 * Typed value widget the binder drives: it reads values, sets them with or without change events,
 * takes change listeners and holds a data provider.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.google.gwt.event.logical.shared.HasValueChangeHandlers;

public interface UIFieldWidget<T> extends HasValueChangeHandlers<T> {

	void setValue(T value, boolean fireEvents);
	
	IDataProvider getDataProvider();
	
	void setDataProvider(IDataProvider dataProvider);
	
	T getValue();
}
