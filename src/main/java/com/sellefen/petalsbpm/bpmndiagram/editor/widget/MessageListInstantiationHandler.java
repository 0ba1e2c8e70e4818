/*
 * Provides the messages declared in the current definitions as options of a single-choice field.
 * setDataProvider stores the definitions. The display handler attached in instantiate reads
 * defs.getMessages() anew each time the field appears. The handler holds the final list reference
 * so it can update the same field it is registered on.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;

public class MessageListInstantiationHandler implements
		IWidgetInstantiationHandler<ListUIField<IMessageBean>> {

	private DefinitionsBean defs;
	
	@Override
	public void setEditorModel(IHasEditor model) {
		
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// Anything other than a DefinitionsBean throws ClassCastException here.
		this.defs = (DefinitionsBean) dataProvider;
	}

	@Override
	public ListUIField<IMessageBean> instantiate() {
		final ListUIField<IMessageBean> list = new ListUIField<IMessageBean>(null);
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			@Override
			public void onDisplay(DisplayEvent event) {
				// defs is read when the event fires, so a later setDataProvider call changes what
				// an already created list shows on its next display.
				list.setOptions(defs.getMessages());
			}
			
			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {
			}
		});
		return list;
	}

}
