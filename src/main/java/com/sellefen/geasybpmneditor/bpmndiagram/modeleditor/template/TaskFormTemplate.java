/*
 * Builds the property form for a task element on top of ActivityFormTemplate and picks which rows
 * to show from the task's current TaskType. initMappingPolicies first runs the parent setup and
 * then captures the message and operation lists of the definitions model. It registers three list
 * policies on TaskEditorModel, for message, operation and taskType, and the taskType list offers
 * every TaskType constant. refresh re-reads the message and operation lists, and their widgets
 * reload options from those fields on each display.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants.TaskType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.DisplayEvent;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events.IUIFieldHandler;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A common form template used for task elements.
 *
 */
public class TaskFormTemplate extends ActivityFormTemplate
{
	/**
	 * Message and operation lists of the main definitions model; refresh reassigns them, and the
	 * list widgets read them when they are built and on each display.
	 */
	private List<IMessageBean> messages;
	private List<IOperationBean> operations;

	public TaskFormTemplate(CoreBPMNElement bpmnElement)
	{
		super(bpmnElement);
	}

	@Override
	protected List<LabelWidgetPair> getPairs()
	{
		ArrayList<LabelWidgetPair> result = new ArrayList<LabelWidgetPair>();
		result.addAll(super.getPairs());

		Widget taskType = getUIField("taskType");
		if (taskType!=null)
		{
			result.add(new LabelWidgetPair("Type",taskType));
		}
		
		//Add conditional UI fields related to value of TaskType property
		TaskType type = ((TaskEditorModel)getBpmnElement().getEditorModel()).getTaskType();
		// The rows reflect the task type at the moment getPairs runs. For example, a RECEIVE_TASK
		// with all fields bound yields the inherited rows, then Type, Message, Operation,
		// Implementation and finally Instantiate.
		if (type==TaskType.SEND_TASK || type==TaskType.RECEIVE_TASK)
		{
			Widget message = getUIField("message");
			Widget operation = getUIField("operation");
			Widget implementation = getUIField("implementation");
			if (message!=null) result.add(new LabelWidgetPair("Message",message));
			if (operation!=null) result.add(new LabelWidgetPair("Operation",operation));
			if (implementation!=null) result.add(new LabelWidgetPair("Implementation",implementation));
		}
		// A service task gets operation and implementation but no message row; any other type
		// stops at the Type row.
		if (type==TaskType.SERVICE_TASK)
		{
			Widget operation = getUIField("operation");
			Widget implementation = getUIField("implementation");
			if (operation!=null) result.add(new LabelWidgetPair("Operation",operation));
			if (implementation!=null) result.add(new LabelWidgetPair("Implementation",implementation));
		}
		
		//Add instantiate UI field if task type is receive task
		if (type==TaskType.RECEIVE_TASK)
		{
			Widget instantiate = getUIField("instantiate");
			if (instantiate!=null)
			{
				result.add(new LabelWidgetPair("Instantiate",instantiate));
			}
		}
		
		return result;
	}
	
	@Override
	protected void initMappingPolicies() 
	{
		// Parent policies are registered before this class's three, and both lists are set before
		// the policies that read them are registered.
		super.initMappingPolicies();
		
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		messages = defs.getMessages();
		operations = defs.getOperations();
			
		//Setup the message mapping policy
		EnclosedFieldMappingPolicy messagePolicy = new EnclosedFieldMappingPolicy(TaskEditorModel.class,"message", new IInstantiationHandler<ListUIField<IMessageBean>>() {
				public ListUIField<IMessageBean> instantiate()
				{
					final ListUIField<IMessageBean> msgList = new ListUIField<IMessageBean>(messages);
					msgList.addUIFieldHandler(new IUIFieldHandler() {	
						public void onDisplay(DisplayEvent event) {
							 // Reloads from the field rather than the captured list, so messages
							 // replaced by refresh reach widgets built earlier.
							 msgList.setOptions(messages);					
						}
					});
					
					return msgList;
				}
		});
		UIBindingManager.getInstance().addClassMappingPolicy(messagePolicy);
		
		//Setup the operation mapping policy
		EnclosedFieldMappingPolicy operationPolicy = new EnclosedFieldMappingPolicy(TaskEditorModel.class,"operation", new IInstantiationHandler<ListUIField<IOperationBean>>() {
				public ListUIField<IOperationBean> instantiate()
				{
					final ListUIField<IOperationBean> opList = new ListUIField<IOperationBean>(operations);
					opList.addUIFieldHandler(new IUIFieldHandler() {	
						public void onDisplay(DisplayEvent event) {
							 // Same reload on display as for messages, keeping operation options
							 // in step with refresh.
							 opList.setOptions(operations);					
						}
					});
					
					return opList;
				}
		});
		UIBindingManager.getInstance().addClassMappingPolicy(operationPolicy);
		
		//Setup the task type mapping policy
		EnclosedFieldMappingPolicy taskTypePolicy = new EnclosedFieldMappingPolicy(TaskEditorModel.class,"taskType", new IInstantiationHandler<ListUIField<TaskType>>() {
			 public ListUIField<TaskType> instantiate()
			 {
				 // Options are every TaskType constant in declaration order; this list is fixed
				 // and has no display handler.
				 ListUIField<TaskType> taskTypeListBox = new ListUIField<TaskType>(Arrays.asList(TaskType.values()));
				 return taskTypeListBox;
			 }
		});
		UIBindingManager.getInstance().addClassMappingPolicy(taskTypePolicy);
	}

	@Override
	public void refresh()
	{
		// The parent refreshes first; then both lists are replaced, and existing widgets pick them
		// up on their next display.
		super.refresh();
		IDefinitionsBean defs = (IDefinitionsBean) getBpmnElement().getMainModel();
		messages = defs.getMessages();
		operations = defs.getOperations();
	}
}
