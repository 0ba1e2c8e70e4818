/*
 * Builds the property form for activities: getPairs takes the parent's Name and Documentation rows
 * and adds a "Default" row when a defaultSequenceFlow field exists. initMappingPolicies computes
 * the element's outgoing sequence flows and registers one list factory under the
 * defaultSequenceFlow property of both TaskEditorModel and CallActivityEditorModel. The
 * outgoingSequenceFlows field is the state that refresh and the list widgets share. refresh
 * recomputes it, and each list reloads its options from it whenever it is displayed.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.DefinitionsHelper;
import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CallActivityEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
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
 * Root class for the activity templates, such as
 * {@link CallActivityFormTemplate}
 * 
 *
 */
public class ActivityFormTemplate extends CommonFormTemplate {

	/**
	 * Outgoing flows of the current element. It stays null until initMappingPolicies runs and is
	 * reassigned by every refresh.
	 */
	private List<ISequenceFlowBean> outgoingSequenceFlows;
	
	public ActivityFormTemplate(IBPMNElement bpmnElement) {
		super( bpmnElement );
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.CommonFormTemplate#getPairs()
	 */
	@Override
	protected List<LabelWidgetPair> getPairs() {

		List<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		// The parent's rows come first, so the form reads Name, Documentation, Default.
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
		super.initMappingPolicies();
		
		// Both casts throw ClassCastException if the main model is not an IDefinitionsBean or the
		// diagram element's model is not an IFlowNodeBean.
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		outgoingSequenceFlows = DefinitionsHelper.getInstance().getOutgoingSequenceFlows(
				(IFlowNodeBean)getBpmnElement().getDiagramElement().getModelElement(), 
				defs );

		IInstantiationHandler<ListUIField<ISequenceFlowBean>> iHandler = new IInstantiationHandler<ListUIField<ISequenceFlowBean>>() {

			@Override
			public ListUIField<ISequenceFlowBean> instantiate() {
				// This reads the field rather than a local copy, so a list created after a refresh
				// starts with the latest flows.
				final ListUIField<ISequenceFlowBean> seqFlowsList= new ListUIField<ISequenceFlowBean>(outgoingSequenceFlows);

				// reload the options each time the list is displayed
				seqFlowsList.addUIFieldHandler(new IUIFieldHandler() {

					@Override
					public void onDisplay(DisplayEvent event) {
						// The handler looks the field up at display time, so a list built earlier
						// still shows flows recomputed since. For example, if a third flow is
						// drawn and refresh runs, the next display offers all three.
						seqFlowsList.setOptions(outgoingSequenceFlows);
					}
				});
				
				return seqFlowsList;
			}
		};

		// One handler instance is shared by both models, so tasks and call activities get
		// identical default-flow lists.
		EnclosedFieldMappingPolicy taskMappingPolicy = new EnclosedFieldMappingPolicy( 
				TaskEditorModel.class, "defaultSequenceFlow", iHandler);
		UIBindingManager.getInstance().addClassMappingPolicy(taskMappingPolicy);

		EnclosedFieldMappingPolicy callActivityMappingPolicy = new EnclosedFieldMappingPolicy( 
				CallActivityEditorModel.class, "defaultSequenceFlow", iHandler);
		UIBindingManager.getInstance().addClassMappingPolicy(callActivityMappingPolicy);
	}
	
	@Override
	public void refresh() {
		super.refresh();
		
		// update the outgoing sequence flows offered as default
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		outgoingSequenceFlows = DefinitionsHelper.getInstance().getOutgoingSequenceFlows(
				(IFlowNodeBean)getBpmnElement().getDiagramElement().getModelElement(), 
				defs );
	}
}
