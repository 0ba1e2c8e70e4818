package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

/**
 * Default field for String values: a text box whose edits are fired as value changes of this
 * field.
 */
public class TextBoxUIField<T> extends AbstractUIFieldWidget<T> {

	private TextBox textBox;
	private T value;

	@Override
	protected Widget getMainWidget() {
		if (textBox == null) {
			textBox = new TextBox();
			textBox.addValueChangeHandler(new ValueChangeHandler<String>() {
				@Override
				public void onValueChange(ValueChangeEvent<String> event) {
					setValue((T) event.getValue(), true);
				}
			});
		}
		return textBox;
	}

	/**
	 * A value typed and not yet confirmed (no Tab or Enter) is reported before the form goes.
	 */
	@Override
	protected void onDetach() {
		if (!textBox.getText().equals(value == null ? "" : value.toString())) {
			setValue((T) textBox.getText(), true);
		}
		super.onDetach();
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public void setValue(T value, boolean fireEvents) {
		this.value = value;
		textBox.setValue(value == null ? "" : value.toString());
		if (fireEvents) {
			ValueChangeEvent.fire(this, value);
		}
	}
}
