/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.form.event;

import com.gwtext.client.widgets.form.Field;

/**
 * Told when the user changes the value of a text field.
 */
public interface TextFieldListener {

	void onChange(Field field, Object newVal, Object oldVal);
}
