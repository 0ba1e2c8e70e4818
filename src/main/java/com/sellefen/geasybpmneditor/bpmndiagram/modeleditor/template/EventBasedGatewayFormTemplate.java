/*
 * Form for event-based gateways with Name, Documentation, Instantiate and Type rows, each present
 * only when its field exists. initMappingPolicies registers a list factory for the type property
 * of EventBasedGatewayEditorModel that offers every Constants.EventGatewayType value. The choices
 * are fixed enum constants, so no state is kept and nothing is reloaded on display or on refresh.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.EventBasedGatewayEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Form template of the EventBasedGateway Model
 * 
 */
public class EventBasedGatewayFormTemplate extends CommonFormTemplate {


	public EventBasedGatewayFormTemplate(CoreBPMNElement bpmnElement ) {
		super( bpmnElement );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.CommonFormTemplate#getPairs()
	 */
	@Override
	protected List<LabelWidgetPair> getPairs() {

		// The rows follow the parent's Name and Documentation, with Instantiate placed before
		// Type.
		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll( super.getPairs() );
		
		Widget instantiate = getUIField("instantiate");
		Widget type = getUIField("type");

		if( instantiate != null ) {
			result.add(new LabelWidgetPair("Instantiate", instantiate));
		}
		if( type != null ) {
			result.add(new LabelWidgetPair("Type", type));
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.CommonFormTemplate#initMappingPolicies()
	 */
	@Override
	protected void initMappingPolicies() {

		EnclosedFieldMappingPolicy mappingPolicy = new EnclosedFieldMappingPolicy(
				EventBasedGatewayEditorModel.class, "type",  //$NON-NLS-1$
				new IInstantiationHandler<ListUIField<Constants.EventGatewayType>>() {

					@Override
					public ListUIField<Constants.EventGatewayType> instantiate() {
						// Arrays.asList over values() gives each new widget its own fixed-size
						// list of the enum constants in declaration order.
						return new ListUIField<Constants.EventGatewayType>(
								Arrays.asList(Constants.EventGatewayType.values()));
					}
				});

		UIBindingManager.getInstance().addClassMappingPolicy(mappingPolicy);
	}
}
