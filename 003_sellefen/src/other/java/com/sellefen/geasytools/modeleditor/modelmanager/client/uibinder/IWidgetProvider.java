/*
 * Per-field widget source: hands out a widget for each field name and keeps per-field labels,
 * positions and instantiation handlers, with getOrderedFieldsName returning names sorted by
 * registered position.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import java.util.List;

public interface IWidgetProvider {

	public UIFieldWidget getUIField(String fieldName);
	
	public void setDataProvider(Object dataProvider);
	
	public String getLabel(String fieldName);
	
	public int getOrder(String fieldName);
	
	public void registerOrder(String fieldName, int position);
	
	public void registerLabel(String fieldName, String label);
	
	public void registerWidgetInstantiationHandler(String fieldName, IWidgetInstantiationHandler<UIFieldWidget<?>> wih);

	public List<String> getOrderedFieldsName();

}
