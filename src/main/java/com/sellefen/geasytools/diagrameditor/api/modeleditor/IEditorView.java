/*
 * Contract for an editor view: it holds a title, the selected models and a swappable UI template,
 * and extends GWT HasHandlers so it can fire events.
 */
package com.sellefen.geasytools.diagrameditor.api.modeleditor;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.events.IEditorViewHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.event.shared.HasHandlers;

import java.util.List;

public interface IEditorView extends HasHandlers{
	
	void refresh();
	String getTitle();
	void setTitle(String title);
	void setSelectedModels(List<IEditorModel> selectedModels);
	void addHandler(IEditorViewHandler handler);
	AbstractUITemplate getTemplate();
	void setTemplate(AbstractUITemplate template);
}
