/*
 * Gives ITemplate implementations a GWT Composite base that stores the widget provider and the
 * editor model in protected fields. The setters keep whatever they are given, null included, and
 * the getters return it unchanged.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.template;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.ITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetProvider;
import com.google.gwt.user.client.ui.Composite;

public abstract class AbstractTemplate extends Composite implements ITemplate {
	protected IWidgetProvider widgetProvider;
	protected IHasEditor editorModel;

	@Override
	public IHasEditor getEditorModel() {
		return editorModel;
	}

	@Override
	public void setEditorModel(IHasEditor editorModel) {
		this.editorModel = editorModel;
	}

	@Override
	public IWidgetProvider getWidgetProvider() {
		return widgetProvider;
	}

	@Override
	public void setWidgetProvider(IWidgetProvider widgetProvider) {
		this.widgetProvider = widgetProvider;
	}
}
