/*
 * Shows an editor widget built from a list of selected models inside an absolute panel.
 * setSelectedElement and setSelectedElements store the list, fire a SelectedModelsChangeEvent, and
 * then call refresh. refresh swaps the old widget for a new one that UIBindingManager binds from
 * the models and a template. Events go both to the widget's own handlers and to a private
 * HandlerManager, which holds the handlers registered through addHandler.
 */
package com.sellefen.geasytools.diagrameditor.impl.modeleditor;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.events.IEditorViewHandler;
import com.sellefen.geasytools.diagrameditor.impl.modeleditor.events.SelectedModelsChangeEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

public class EditorView extends Composite implements IEditorView {

	private AbsolutePanel mainPanel=new AbsolutePanel();
	private List<IEditorModel> selectedModels;
	private UIBindingManager<IEditorModel> uiBindingManager=UIBindingManager.getInstance();
	
	private Widget editor;
	private Class<? extends AbstractUITemplate> templateType;
	private AbstractUITemplate template;
	private HandlerManager handlerManager=new HandlerManager(this);

	public EditorView() {
		initWidget(mainPanel);
	}

	@Override
	public void refresh() {
		// The previous editor is taken off first, so the panel never holds more than one editor at
		// a time.
		if(editor!=null)
			mainPanel.remove(editor);
		
		// With an empty selection the panel stays empty after the old editor is removed.
		if(selectedModels.size()>0)
		{
			// A template set on the view is used as it is; else one of the template type is made.
			editor=template!=null?uiBindingManager.bind(selectedModels,template):uiBindingManager.bind(selectedModels,getTemplateType());
			mainPanel.add(editor);
		}

	}

	@Override
	public void setSelectedModels(List<IEditorModel> selectedModels) {
		// This only stores the list and notifies handlers; nothing is rebuilt until refresh runs,
		// which setSelectedElements does.
		this.selectedModels=selectedModels;
		// When called from setSelectedElements, handlers hear of the new selection before refresh
		// replaces the editor widget.
		this.fireEvent(new SelectedModelsChangeEvent(selectedModels));
	}

	/**
	 * Selects the one model and shows it.
	 */
	public void setSelectedElement(IEditorModel selectedModel) {
		// Wraps the single model in a one-element list, so it goes through the same path as a
		// multi-model selection.
		ArrayList<IEditorModel> models=new ArrayList<IEditorModel>();
		models.add(selectedModel);
		setSelectedElements(models);
	}

	/**
	 * Selects the models and shows them.
	 */
	public void setSelectedElements(List<IEditorModel> selectedModels) {
		setSelectedModels(selectedModels);
		refresh();
	}

	public AbstractUITemplate getTemplate() {
		return template;
	}

	public void setTemplate(AbstractUITemplate template) {
		this.template = template;
	}

	public Class<? extends AbstractUITemplate> getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Class<? extends AbstractUITemplate> templateType) {
		this.templateType = templateType;
	}

	@Override
	public void addHandler(IEditorViewHandler pHandler) {
		// Only the SelectedModelsChangeEvent type is registered, so a handler added here hears of
		// nothing else.
		handlerManager.addHandler(SelectedModelsChangeEvent.TYPE, pHandler);

	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		// Each event reaches both buses, so handlers registered on the widget and handlers added
		// through addHandler see the same events.
		super.fireEvent(event);
		handlerManager.fireEvent(event);
	}

}
