/*
 * Field-change event subtype for setFieldValue calls; passes name and value to its superclass.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event;

public class SetFieldValueCalledEvent extends FieldValueChangedEvent {
	public SetFieldValueCalledEvent(String fieldName, Object value) {
		super(fieldName, value);
	}
}
