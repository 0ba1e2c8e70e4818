/*
 * Supplies string text box fields through the widget instantiation contract. The data provider and
 * editor model setters ignore their arguments, so each instantiate call returns a new,
 * unconfigured TextBoxUIField<String>.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;

public class TextBoxInstantiationHandler implements IWidgetInstantiationHandler<TextBoxUIField<String>> {

	@Override
	public void setDataProvider(Object dataProvider) {
	}

	@Override
	public void setEditorModel(IHasEditor model) {
	}

	@Override
	public TextBoxUIField<String> instantiate() {
		TextBoxUIField<String> textBox = new TextBoxUIField<String>();
		return textBox;
	}
}
