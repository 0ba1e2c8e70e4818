/*
 * Lists the timer event definitions of the current definitions for single-choice selection.
 * setDataProvider records the definitions. instantiate attaches a display handler that sets the
 * options from defs.getTimerEventDefinitions() each time the list is shown. A timer definition
 * added after the field exists therefore still appears on the next display.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.process.event.definition.ITimerEventDefinitionBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;

public class TimerEventDefinitionListInstantiationHandler implements 
	IWidgetInstantiationHandler<ListUIField<ITimerEventDefinitionBean>> {

	private DefinitionsBean defs;
	@Override
	public void setEditorModel(IHasEditor model) {
		
	}

	@Override
	public void setDataProvider(Object dataProvider) {
		// Anything other than a DefinitionsBean throws ClassCastException. A null is stored and
		// fails only when the list is displayed.
		this.defs = (DefinitionsBean) dataProvider;
	}

	@Override
	public ListUIField<ITimerEventDefinitionBean> instantiate() {
		// Null means no options at construction; onDisplay supplies them.
		final ListUIField<ITimerEventDefinitionBean> list = new ListUIField<ITimerEventDefinitionBean>(null);
		list.addUIFieldHandler(new IUIFieldHandler() {
			
			@Override
			public void onDisplay(DisplayEvent event) {
				// The definitions are read at event time through the enclosing handler's field,
				// not copied when the list was built.
				list.setOptions(defs.getTimerEventDefinitions());
			}
			
			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {
			}
		});
		return list;
	}

}
