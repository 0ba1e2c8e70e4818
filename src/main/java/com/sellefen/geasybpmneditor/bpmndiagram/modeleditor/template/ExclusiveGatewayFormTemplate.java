/*
 * Form for exclusive gateways that offers a "Default" choice among the gateway's outgoing sequence
 * flows. initMappingPolicies computes those flows from the definitions and the gateway's model
 * element. It then registers a list factory for the defaultSequenceFlow property of
 * ExclusiveGatewayEditorModel. refresh recomputes the flows into the same field, and every list
 * from the factory reloads its options from that field on each display. So initMappingPolicies
 * must run before any list is instantiated, and a refresh takes effect at the next display.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ExclusiveGatewayEditorModel;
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
 * Form template of the ExclusiveGateway Model
 * 
 */

public class ExclusiveGatewayFormTemplate extends CommonFormTemplate {

	/**
	 * Outgoing flows of this gateway. The field is null until initMappingPolicies runs and is
	 * reassigned by refresh.
	 */
	private List<ISequenceFlowBean> outgoingSequenceFlows;

	public ExclusiveGatewayFormTemplate(CoreBPMNElement bpmnElement) {
		super( bpmnElement );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.CommonFormTemplate#getPairs()
	 */
	@Override
	protected List<LabelWidgetPair> getPairs() {
		
		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		// The rows are Name and Documentation from the parent, then Default.
		result.addAll( super.getPairs());

		Widget defaultSequenceFlow = getUIField("defaultSequenceFlow");
		if( defaultSequenceFlow != null ) {
			result.add(new LabelWidgetPair("Default", defaultSequenceFlow));
		}

		return result;
	}
	

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.CommonFormTemplate#initMappingPolicies()
	 */
	@Override
	protected void initMappingPolicies() {
		
		// The casts throw ClassCastException unless the main model is an IDefinitionsBean and the
		// diagram element's model is an IFlowNodeBean.
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		outgoingSequenceFlows = DefinitionsHelper.getInstance().getOutgoingSequenceFlows( 
				(IFlowNodeBean)getBpmnElement().getDiagramElement().getModelElement(), 
				defs );

		EnclosedFieldMappingPolicy mappingPolicy = new EnclosedFieldMappingPolicy(
				ExclusiveGatewayEditorModel.class, "defaultSequenceFlow",  //$NON-NLS-1$
				new IInstantiationHandler<ListUIField<ISequenceFlowBean>>() {
					
					@Override
					public ListUIField<ISequenceFlowBean> instantiate() {
						// The list is seeded with the flows known at creation; the display handler
						// below keeps it current.
						final ListUIField<ISequenceFlowBean> seqFlowsList= 
							new ListUIField<ISequenceFlowBean>(outgoingSequenceFlows);

						// reload the options each time the list is displayed
						seqFlowsList.addUIFieldHandler(new IUIFieldHandler() {

							@Override
							public void onDisplay(DisplayEvent event) {
								// Example: a gateway with flows A and B gets a third flow C. After
								// refresh the field holds A, B and C, and the next display shows
								// all three.
								seqFlowsList.setOptions(outgoingSequenceFlows);
							}
						});
						
						return seqFlowsList;
					}
				});

		UIBindingManager.getInstance().addClassMappingPolicy(mappingPolicy);
	}
	
	@Override
	public void refresh() {
		
		// Only the flow list is recomputed here; the widgets pick it up on their next display
		// event.
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		outgoingSequenceFlows = DefinitionsHelper.getInstance().getOutgoingSequenceFlows( 
				(IFlowNodeBean)this.getBpmnElement().getDiagramElement().getModelElement(), 
				defs );
		
		
	}
}
