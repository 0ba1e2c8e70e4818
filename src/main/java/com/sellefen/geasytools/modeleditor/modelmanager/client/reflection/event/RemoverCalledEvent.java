/*
 * Field-change event subtype for remover calls; passes name and value to its superclass.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event;

public class RemoverCalledEvent extends FieldValueChangedEvent {
	public RemoverCalledEvent(String fieldName, Object value) {
		super(fieldName, value);
	}
}
