/*
 * Creates a single-choice list for picking an item definition from the current definitions.
 * setEditorModel and setDataProvider store their arguments. instantiate returns a list whose
 * display handler copies defs.getItemDefinitions() into the options each time it is shown.
 * setDataProvider must therefore have been called before the first display.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.common.IItemDefinitionBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;

public class ItemDefinitionListInstantiationHandler implements
		IWidgetInstantiationHandler<ListUIField<IItemDefinitionBean>> {

	private IHasEditor model;

	private DefinitionsBean defs;
	
	@Override
	public void setEditorModel(IHasEditor model) {
		this.model = model;
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// Throws ClassCastException for anything other than a DefinitionsBean.
		this.defs = (DefinitionsBean) dataProvider;
	}

	@Override
	public ListUIField<IItemDefinitionBean> instantiate() {
		final ListUIField<IItemDefinitionBean> list = new ListUIField<IItemDefinitionBean>(null);
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			@Override
			public void onDisplay(DisplayEvent event) {
				// If no data provider was set, defs is null and this line throws
				// NullPointerException.
				list.setOptions(defs.getItemDefinitions());
			}
			
			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {
			}
		});
		return list;
	}

}
