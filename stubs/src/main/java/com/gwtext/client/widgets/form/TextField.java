/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.form;

import com.gwtext.client.widgets.form.event.TextFieldListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text field. A field that may not be blank is marked invalid when left empty.
 */
public class TextField extends Field {

	private final List<TextFieldListener> listeners = new ArrayList<TextFieldListener>();
	private boolean allowBlank = true;

	public TextField(String fieldLabel, String name, int width) {
		setFieldLabel(fieldLabel);
		input.setName(name);
		input.setWidth(width + "px");
	}

	public void setAllowBlank(boolean allowBlank) {
		this.allowBlank = allowBlank;
	}

	public void addListener(TextFieldListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onChange(String newValue, String oldValue) {
		input.setStyleName("gx-invalid", !allowBlank && newValue.length() == 0);
		for (TextFieldListener listener : listeners) {
			listener.onChange(this, newValue, oldValue);
		}
	}
}
