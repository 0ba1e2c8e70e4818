/*
 * Builds the property form for a timer event element by adding a "Definition" row for the
 * timerEventDefinition field after the rows from CommonFormTemplate. initMappingPolicies runs the
 * parent setup and stores the timer event definitions of the main definitions model. It then
 * registers a policy that shows that field of TimerEventEditorModel as a ListUIField over them.
 * refresh calls the parent, then re-reads the definitions, and each list widget reloads its
 * options from the field when displayed.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.ITimerEventDefinitionBean;
import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TimerEventEditorModel;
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
 * A common form template used for timer event elements.
 *
 */
public class TimerEventFormTemplate extends CommonFormTemplate
{
	/**
	 * Timer event definitions of the main definitions model; refresh reassigns it, and the list
	 * widgets read it when built and on each display.
	 */
	private List<ITimerEventDefinitionBean> timerEventDefs;
	
	public TimerEventFormTemplate(IBPMNElement bpmnElement)
	{
		super(bpmnElement);
	}

	@Override
	protected List<LabelWidgetPair> getPairs()
	{
		ArrayList<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll(super.getPairs());
		
		Widget taskType = getUIField("timerEventDefinition");
		
		// The Definition row is left out when getUIField returns null.
		if (taskType!=null)
		{
			result.add(new LabelWidgetPair("Definition", taskType));
		}
		
		return result;
	}
	
	@Override
	protected void initMappingPolicies()
	{
		super.initMappingPolicies();
		
		final IDefinitionsBean defs = (IDefinitionsBean)this.getBpmnElement().getMainModel();
		// Stored before the policy is registered, so the handler below has a list to read when it
		// builds a widget.
		this.timerEventDefs = defs.getTimerEventDefinitions();
		
		//Setup the timer event definition mapping policy
		EnclosedFieldMappingPolicy timerEventDefPolicy = new EnclosedFieldMappingPolicy(TimerEventEditorModel.class, "timerEventDefinition", new IInstantiationHandler<ListUIField<ITimerEventDefinitionBean>>() {
			public ListUIField<ITimerEventDefinitionBean> instantiate()
			{
				final ListUIField<ITimerEventDefinitionBean> timerDefList = new ListUIField<ITimerEventDefinitionBean>(timerEventDefs);
				timerDefList.addUIFieldHandler(new IUIFieldHandler() {
					public void onDisplay(DisplayEvent event) {
						// Uses the field's current value, so definitions replaced by refresh after
						// the widget was built still reach the list.
						timerDefList.setOptions(timerEventDefs);
					}
					
				});
				return timerDefList;
			}
		});
		UIBindingManager.getInstance().addClassMappingPolicy(timerEventDefPolicy);
	}
	
	@Override
	public void refresh()
	{
		// The parent refreshes before this class replaces its definition list.
		super.refresh();
		IDefinitionsBean defs = (IDefinitionsBean)this.getBpmnElement().getMainModel();
		this.timerEventDefs = defs.getTimerEventDefinitions();
	}
}
