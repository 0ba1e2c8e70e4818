package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

/**
 * @see IInstantiationHandler
 */
public interface IWidgetInstantiationHandler<T extends UIFieldWidget<?>> extends IInstantiationHandler<T>{

	/**
	 * Set a data provider to be provided to the widget to instantiate. Not compulsory if UI field editor can work without data provider (i.e boolean value)
	 * @param dataProvider
	 */
	public void setDataProvider(Object dataProvider);
	
	/**
	 * Set the main model instance.
	 * @param editor
	 */
	public void setEditorModel(IHasEditor editor);
}
