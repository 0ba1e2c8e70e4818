/*
 * Contract for a typed value selector whose choices are kept by string label, with change
 * handlers.
 */
package com.sellefen.geasytools.widgets.core.api.input;

import com.google.gwt.user.client.ui.HasValue;

import java.util.HashMap;

public interface IComboBox <T> extends HasValue<T> {

	void addItem (T item);

	void addItem (T value, String label);
	
	HashMap <String, T> getItems ();
	
	void clear ();

	void clearValue ();
}
