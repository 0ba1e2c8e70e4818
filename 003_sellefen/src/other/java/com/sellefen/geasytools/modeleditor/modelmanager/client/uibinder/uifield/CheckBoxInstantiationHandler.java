/*
 * Supplies checkbox fields through the widget instantiation contract. The data provider and editor
 * model setters ignore their arguments, so each instantiate call returns a new UIFieldCheckBox
 * built with false.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;

public class CheckBoxInstantiationHandler implements IWidgetInstantiationHandler<UIFieldCheckBox> {

	@Override
	public void setDataProvider(Object dataProvider) {
	}

	@Override
	public void setEditorModel(IHasEditor model) {
	}

	@Override
	public UIFieldCheckBox instantiate() {
		UIFieldCheckBox checkBox = new UIFieldCheckBox(false);
		return checkBox;
	}
}
