/*
 * Field-change event subtype for adder calls; passes name and value to its superclass.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.event;

public class AdderCalledEvent extends FieldValueChangedEvent {
	public AdderCalledEvent(String fieldName, Object value) {
		super(fieldName, value);
	}
}
