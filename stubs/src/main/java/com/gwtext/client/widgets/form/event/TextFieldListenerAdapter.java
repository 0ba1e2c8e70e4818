/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.form.event;

import com.gwtext.client.widgets.form.Field;

/**
 * A TextFieldListener that does nothing; callers override what they need.
 */
public class TextFieldListenerAdapter implements TextFieldListener {

	public void onChange(Field field, Object newVal, Object oldVal) {
	}
}
