/*
 * Builds a multiple-choice list of service interfaces. The field's value is the list of selected
 * interfaces, and each option is one interface. The options come from the definitions given to
 * setDataProvider. They are reloaded from getInterfaces() every time the field is displayed.
 */
package com.sellefen.petalsbpm.bpmndiagram.editor.widget;

import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IWidgetInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.MultipleChoiceListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.BeforeDisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.petalsbpm.business.domain.bpmn2.to.api.standard.service.IInterfaceBean;

import java.util.List;

public class InterfacesWidgetInstantationHandler
		implements
		IWidgetInstantiationHandler<MultipleChoiceListUIField<List<IInterfaceBean>, IInterfaceBean>> {

	private IDefinitionsBean defs;
	private IHasEditor hasEditor;

	@Override
	public void setDataProvider(Object dataProvider) {
		// Casts to the IDefinitionsBean interface, so any implementation is accepted. A null
		// provider is stored and makes onDisplay throw NullPointerException.
		this.defs = (IDefinitionsBean) dataProvider;
	}

	@Override
	public void setEditorModel(IHasEditor model) {
		this.hasEditor = model;
	}

	@Override
	public MultipleChoiceListUIField<List<IInterfaceBean>, IInterfaceBean> instantiate() {
		// The first type argument is the value type, a list of selected interfaces; the second is
		// the type of each option.
		final MultipleChoiceListUIField<List<IInterfaceBean>, IInterfaceBean> m = new MultipleChoiceListUIField<List<IInterfaceBean>, IInterfaceBean>(
				null);
		m.addUIFieldHandler(new IUIFieldHandler() {
			@Override
			public void onDisplay(DisplayEvent event) {
				// Reading the interfaces at display time, not at construction, keeps the choices
				// in step with interfaces added after the field was created.
				m.setOptions(defs.getInterfaces());
			}

			@Override
			public void onBeforeDiplay(BeforeDisplayEvent event) {}
		});
		return m;
	}
}
