/*
 * Gives a single-choice list of every Constants.TaskType value, fixed at construction. It
 * therefore needs neither definitions nor a display handler, and setDataProvider discards its
 * argument.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.Constants;

import java.util.Arrays;

public class TaskTypeListInstantiationHandler implements 
	IWidgetInstantiationHandler<ListUIField<Constants.TaskType>> {

	private IHasEditor model;
	
	@Override
	public void setEditorModel(IHasEditor model) {
		this.model = model;
	}

	@Override
	public void setDataProvider(Object dataProvider) {
	}

	@Override
	public ListUIField<Constants.TaskType> instantiate() {
		// Options follow enum declaration order. A constant added to TaskType appears in the list
		// without any change here.
		final ListUIField<Constants.TaskType> list = new ListUIField<Constants.TaskType>(Arrays.asList(Constants.TaskType.values()));
		return list;
	}

}
