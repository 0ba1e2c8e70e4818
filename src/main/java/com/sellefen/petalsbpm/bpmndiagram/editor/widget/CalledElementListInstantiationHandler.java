/*
 * Supplies a single-choice list of callable elements. Each time the list is displayed, its options
 * are refilled from the callable elements imported into the current definitions. setDataProvider
 * must run before the field is shown, because the display handler reads the stored definitions.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;

public class CalledElementListInstantiationHandler implements
		IWidgetInstantiationHandler<ListUIField<ICallableElementBean>> {

	private DefinitionsBean defs;
	
	@Override
	public void setEditorModel(IHasEditor model) {
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// Any object other than a DefinitionsBean throws ClassCastException here. A null is stored
		// as is and passed to the helper at display time.
		this.defs = (DefinitionsBean) dataProvider;
	}

	@Override
	public ListUIField<ICallableElementBean> instantiate() {
		// No options are given at construction; the display handler below sets them.
		final ListUIField<ICallableElementBean> list = new ListUIField<ICallableElementBean>(null);
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			@Override
			public void onDisplay(DisplayEvent event) {
				// Recomputed on every display, so callable elements imported after the field was
				// built still appear.
				list.setOptions(DefinitionsHelper.getInstance().getImportedCallableElements(defs));
			}
			
			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {
			}
		});
		return list;
	}

}
