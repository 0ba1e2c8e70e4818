/*
 * Entry 0 of the list box is the blank entry, and clear restores it. An entry above it maps to a
 * value by looking up its label in getItems(). setValue selects the blank entry first, then
 * selects each entry whose value matches by identity or equals. An unknown value therefore leaves
 * nothing chosen, and getValue returns null.
 */
package com.sellefen.geasytools.gwtextwidgets.input;

import com.sellefen.geasytools.widgets.core.impl.input.AbstractComboBox;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.user.client.ui.ListBox;

/**
 * A drop-down list of labelled values. Its first entry is blank: no value is chosen until the
 * user or setValue chooses one. Choosing an entry fires a value change.
 */
public class ComboBox<T> extends AbstractComboBox<T> {

	private ListBox list = new ListBox();

	public ComboBox() {
		list.addItem("");
		list.addChangeHandler(new ChangeHandler() {
			public void onChange(ChangeEvent event) {
				ValueChangeEvent.fire(ComboBox.this, getValue());
			}
		});
		initWidget(list);
	}

	@Override
	public void addItem(T value, String label) {
		super.addItem(value, label);
		list.addItem(label);
	}

	@Override
	public void addItem(T item) {
		// The label is item.toString(), so the item must not be null.
		addItem(item, item.toString());
	}

	@Override
	public void clear() {
		super.clear();
		list.clear();
		list.addItem("");
	}

	public void clearValue() {
		// Fires no value change.
		list.setSelectedIndex(0);
	}

	public T getValue() {
		int index = list.getSelectedIndex();
		return index > 0 ? getItems().get(list.getItemText(index)) : null;
	}

	public void setValue(T value) {
		setValue(value, false);
	}

	public void setValue(T value, boolean fireEvents) {
		list.setSelectedIndex(0);
		for (int i = 1; i < list.getItemCount(); i++) {
			T item = getItems().get(list.getItemText(i));
			if (item == value || (value != null && value.equals(item))) {
				list.setSelectedIndex(i);
			}
		}
		if (fireEvents) {
			ValueChangeEvent.fire(this, value);
		}
	}
}
