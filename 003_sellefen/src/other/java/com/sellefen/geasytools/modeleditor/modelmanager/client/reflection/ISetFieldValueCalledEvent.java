package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

/**
 * Generated event when value of a field is changed.
 *
 */
public interface ISetFieldValueCalledEvent {

	/**
	 * Return the field's name concerned.
	 * @return
	 */
	String getFieldName();
	
	/**
	 * Return the changed value
	 * @return
	 */
	Object getValue();
	
}
