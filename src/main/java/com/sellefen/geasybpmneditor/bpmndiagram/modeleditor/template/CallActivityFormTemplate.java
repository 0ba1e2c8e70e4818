/*
 * Extends the activity form with a "Called Element" choice. initMappingPolicies first lets the
 * parent register the default-flow list. It then loads the callable elements of the definitions
 * and registers a list factory for the calledElement property of CallActivityEditorModel. refresh
 * keeps the same order: the parent recomputes the flows, then the callable elements are reloaded
 * into the field that each list reads on display.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CallActivityEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Form template of the CallActivity Model
 * 
 */

public class CallActivityFormTemplate extends ActivityFormTemplate {
	
	/**
	 * Callable elements taken from the whole definitions, not from this element. The field is null
	 * until initMappingPolicies runs and is reassigned by refresh.
	 */
	private List<ICallableElementBean> callableElements;

	public CallActivityFormTemplate(CoreBPMNElement bpmnElement) {
		super( bpmnElement );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.ActivityFormTemplate#getPairs()
	 */
	@Override
	protected List<LabelWidgetPair> getPairs() {
		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		
		// The resulting order is Name, Documentation, Default, then Called Element.
		result.addAll( super.getPairs());

		Widget calledElement = getUIField("calledElement");
		if( calledElement != null ) {
			result.add(new LabelWidgetPair("Called Element", calledElement));
		}
		
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.ActivityFormTemplate#initMappingPolicies()
	 */
	@Override
	protected void initMappingPolicies() {
		// Without this call, this template would not register the defaultSequenceFlow list that
		// the Default row relies on.
		super.initMappingPolicies();

		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		callableElements = DefinitionsHelper.getInstance().getCallableElements(defs);

		EnclosedFieldMappingPolicy mappingPolicy = new EnclosedFieldMappingPolicy(
			CallActivityEditorModel.class, "calledElement",
			new IInstantiationHandler<ListUIField<ICallableElementBean>>() {

				@Override
				public ListUIField<ICallableElementBean> instantiate() {
					final ListUIField<ICallableElementBean> callableList = new ListUIField<ICallableElementBean>(callableElements);
					
					// reload the options each time the list is displayed
					callableList.addUIFieldHandler(new IUIFieldHandler() {

						@Override
						public void onDisplay(DisplayEvent event) {
							// The field is read at display time, so after a refresh the list
							// offers the recomputed callable elements.
							callableList.setOptions(callableElements);
						}
					});

					return callableList;
				}
			});

		UIBindingManager.getInstance().addClassMappingPolicy(mappingPolicy);
	}
	
	@Override
	public void refresh() {
		super.refresh();

		// This runs after super.refresh, so both the outgoing flows and the callable elements
		// follow the current definitions.
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		callableElements = DefinitionsHelper.getInstance().getCallableElements(defs);
	}
}
