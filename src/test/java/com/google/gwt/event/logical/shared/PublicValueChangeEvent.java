/*
 * Test-only helper: GWT's ValueChangeEvent has a protected constructor; this one lets the
 * presenter tests build a value change to hand to a captured handler.
 */
package com.google.gwt.event.logical.shared;

public class PublicValueChangeEvent<T> extends ValueChangeEvent<T> {

	public PublicValueChangeEvent(T value) {
		super(value);
	}
}
