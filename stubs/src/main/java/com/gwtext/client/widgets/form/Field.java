/* Stands in for GWT-Ext (com.gwtext, served by no registry): own code on plain GWT widgets, only what the project calls. */
package com.gwtext.client.widgets.form;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.TextBox;
import com.gwtext.client.widgets.BoxComponent;

/**
 * A labelled input box. When the user changes the value, onChange gets the new and the old one.
 */
public class Field extends BoxComponent {

	private final InlineLabel label = new InlineLabel();
	protected final TextBox input = new TextBox();
	private String value = "";

	protected Field() {
		super(new FlowPanel());
		label.setStyleName("gx-field-label");
		((FlowPanel) getWidget()).add(label);
		((FlowPanel) getWidget()).add(input);
		input.addValueChangeHandler(new ValueChangeHandler<String>() {
			public void onValueChange(ValueChangeEvent<String> event) {
				String oldValue = value;
				value = event.getValue();
				onChange(value, oldValue);
			}
		});
	}

	/**
	 * Sets the value without telling the listeners, as a program change.
	 */
	public void setValue(String value) {
		input.setValue(value);
		this.value = value;
	}

	public String getValueAsString() {
		return input.getValue();
	}

	protected void setFieldLabel(String text) {
		label.setText(text + ":");
	}

	void setLabelWidth(int width) {
		label.setWidth(width + "px");
	}

	protected void onChange(String newValue, String oldValue) {
	}
}
