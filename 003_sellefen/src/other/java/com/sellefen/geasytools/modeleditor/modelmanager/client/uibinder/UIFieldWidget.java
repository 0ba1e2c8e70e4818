package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.google.gwt.event.logical.shared.HasValueChangeHandlers;

/**
 * Complex widget used to represent a field's value.
 *
 */
public interface UIFieldWidget<T> extends HasValueChangeHandlers<T> {

	/**
	 * Set the value of the field.
	 * @param value
	 * @param fireValueChangeEvent
	 */
	public void setValue(T value, boolean fireValueChangeEvent);
	
	/**
	 * Return the data provider : can be anything,
	 * even when this method is implemented it could return a null value. 
	 * @return
	 */
	public Object getDataProvider();
	
	/**
	 * Set the data provider : can be anything,
	 * even when this method is implemented it could set a null value.
	 * All implementations of setDataProvider must check the runtime type instanceof the incoming dataProvider.
	 * @param dataProvider
	 */
	public void setDataProvider(Object dataProvider);
	
	/**
	 * Return the field's T type value
	 * @return
	 */
	public T getValue();
	
}
