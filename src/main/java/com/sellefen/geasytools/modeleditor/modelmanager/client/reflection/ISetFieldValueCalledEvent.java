/*
 * Exposes a field name and its paired value through two getters.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

public interface ISetFieldValueCalledEvent {
	public String getFieldName();
	public Object getValue();
}
