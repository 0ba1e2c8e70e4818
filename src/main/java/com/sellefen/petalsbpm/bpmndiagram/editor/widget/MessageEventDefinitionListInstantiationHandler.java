/*
 * Offers the message event definitions of the current definitions as choices in a single-choice
 * list. setDataProvider captures the definitions. The list built by instantiate pulls
 * getMessageEventDefinitions() into its options on every display event, so the choices follow
 * definitions added or removed while the editor is open.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.process.event.definition.IMessageEventDefinitionBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;

public class MessageEventDefinitionListInstantiationHandler implements
		IWidgetInstantiationHandler<ListUIField<IMessageEventDefinitionBean>> {

	private DefinitionsBean defs;
	
	@Override
	public void setEditorModel(IHasEditor model) {
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// The cast requires a DefinitionsBean. A null is accepted here but makes the display
		// handler throw NullPointerException.
		this.defs = (DefinitionsBean) dataProvider;
	}

	@Override
	public ListUIField<IMessageEventDefinitionBean> instantiate() {
		// Passing null leaves the options to be filled by the display handler.
		final ListUIField<IMessageEventDefinitionBean> list = new ListUIField<IMessageEventDefinitionBean>(null);
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			@Override
			public void onDisplay(DisplayEvent event) {
				list.setOptions(defs.getMessageEventDefinitions());
			}
			
			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {
			}
		});
		return list;
	}

}
