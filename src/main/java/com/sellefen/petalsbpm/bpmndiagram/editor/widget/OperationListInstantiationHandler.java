/*
 * Builds a single-choice list of the operations found in the current definitions. The definitions
 * come from setDataProvider and are read by the list's display handler. At each display, that
 * handler replaces the options with defs.getOperations(). The editor model is kept in a field.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;

public class OperationListInstantiationHandler implements
		IWidgetInstantiationHandler<ListUIField<IOperationBean>> {

	private IHasEditor model;

	private DefinitionsBean defs;

	@Override
	public void setEditorModel(IHasEditor model) {
		this.model = model;
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// Requires a DefinitionsBean, or throws ClassCastException.
		this.defs = (DefinitionsBean) dataProvider;
	}

	@Override
	public ListUIField<IOperationBean> instantiate() {
		// Starts without options; they arrive on the first display event.
		final ListUIField<IOperationBean> list = new ListUIField<IOperationBean>(null);
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			@Override
			public void onDisplay(DisplayEvent event) {
				// If setDataProvider was never called or got null, defs is null and this throws
				// NullPointerException.
				list.setOptions(defs.getOperations());
			}
			
			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {
			}
		});
		return list;
	}

}
