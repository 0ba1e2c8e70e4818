package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * The type bound guarantees instantiated widgets accept values and report value changes.
 */
public interface IWidgetInstantiationHandler<T extends UIFieldWidget<?>> extends IInstantiationHandler<T> {
	
	// Set the enclosing object supplying the data.
	void setDataProvider(Object dataProvider);
	
	// Set the editor model.
	void setEditorModel(IHasEditor editorModel);
}
