/*
 * Read-only view of a change: which field, and its value.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event;

public interface IFieldValueChangedEvent {
	public String getFieldName();
	public Object getValue();
}
