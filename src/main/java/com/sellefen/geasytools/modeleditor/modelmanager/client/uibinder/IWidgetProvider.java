package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import java.util.List;

/**
 * Every registration and lookup is keyed by field name, so names must match the bound object's
 * field names exactly.
 */
public interface IWidgetProvider {
	
	// Get the label to be displayed for the given field name.
	String getLabel(String fieldName);
	
	// Get the order of the widget to be displayed for the given field name.
	int getOrder(String fieldName);
	
	// Register the order of the widget to be displayed for a given field name.
	void registerOrder(String fieldName, int i);
	
	// Register the label of the widget to be displayed for a given field name.
	void registerLabel(String fieldName, String label);
	
	// Set the enclosing object supplying the data.
	void setDataProvider(Object dataProvider);
	
	// Get the widget bound to the given field name.
	@SuppressWarnings("rawtypes")
	UIFieldWidget getUIField(String fieldName);
	
	// Registers an instanciation handler for the widget that has to represent the given field name.
	void registerWidgetInstantiationHandler(String fieldName, IWidgetInstantiationHandler<UIFieldWidget<?>> iHandler);
	
	// Gets a list of ordered field's name
	List<String> getOrderedFieldsName();
	
}
