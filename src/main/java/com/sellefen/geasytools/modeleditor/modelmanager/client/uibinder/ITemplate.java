/*
 * GWT IsWidget template that receives an IWidgetProvider through onBind and exposes get/set pairs
 * for that provider and its IHasEditor model.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder;

import com.google.gwt.user.client.ui.IsWidget;

public interface ITemplate extends IsWidget {	
	void onBind(IWidgetProvider widgetProvider);
	IWidgetProvider getWidgetProvider();
	void setWidgetProvider(IWidgetProvider widgetProvider);
	IHasEditor getEditorModel();
	void setEditorModel(IHasEditor editorModel);
}
