/*
 * Widget contract that holds a widget provider and an editor model, with onBind receiving the
 * provider to bind from.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.google.gwt.user.client.ui.IsWidget;

public interface ITemplate extends IsWidget {

	public void onBind(IWidgetProvider dataProvider);
	
	public IWidgetProvider getWidgetProvider();

	public void setWidgetProvider(IWidgetProvider widgetProvider);

	public IHasEditor getEditorModel();

	public void setEditorModel(IHasEditor editorModel);
}
