/*
 * Stores the selectable choices in an ordered map from display label to value, and passes
 * value-change handler registration to the handler support of the GWT Composite. getValue,
 * setValue and clearValue are left to subclasses.
 */
package com.sellefen.geasytools.widgets.core.impl.input;

import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AbstractComboBox <T> extends Composite implements IComboBox <T> {
	
	/**
	 * Insertion order is kept; a repeated label replaces its value but keeps its first position.
	 */
	private LinkedHashMap< String, T > items = new LinkedHashMap< String, T > ();
	
	@Override
	public void addItem (T item) {
		
		// The label is item.toString(), so items with equal text collide, and a null item throws.
		items.put(item.toString(), item);
	}
	

	@Override
	public void addItem (T value, String label) {

		items.put(label, value);
	}

	@Override
	public void clear () {
		
		items.clear();
	}
	
	@Override
	public HashMap< String, T > getItems () {
		
		// Returns the live map, so changes made by callers alter the choices.
		return items;
	}

	@Override
	public HandlerRegistration addValueChangeHandler( ValueChangeHandler< T > handler ) {

		return addHandler(handler, ValueChangeEvent.getType());
	}
}
