package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants.TaskType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.geasytools.modeleditor.modelmanager.client.HasModelManager;

/**
 * Editor state of a task: its kind, and for send, receive and service tasks the message,
 * operation, implementation and whether a receive task instantiates the process. A new task is a
 * plain one.
 */
@SuppressWarnings("serial")
public class TaskEditorModel extends ActivityEditorModel {

	private TaskType taskType = TaskType.NONE;
	private IMessageBean message;
	private IOperationBean operation;
	private String implementation;
	private Boolean instantiate;

	public TaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(TaskType taskType) {
		this.taskType = taskType;
	}

	public IMessageBean getMessage() {
		return message;
	}

	public void setMessage(IMessageBean message) {
		this.message = message;
	}

	public IOperationBean getOperation() {
		return operation;
	}

	public void setOperation(IOperationBean operation) {
		this.operation = operation;
	}

	public String getImplementation() {
		return implementation;
	}

	public void setImplementation(String implementation) {
		this.implementation = implementation;
	}

	public Boolean getInstantiate() {
		return instantiate;
	}

	public void setInstantiate(Boolean instantiate) {
		this.instantiate = instantiate;
	}

	/**
	 * The clone and the copy carry the task type, message, operation, implementation and
	 * instantiate flag besides the name and documentation.
	 */
	public HasModelManager getClone() {
		TaskEditorModel clone = new TaskEditorModel();
		clone.copy(this);
		return clone;
	}

	public void copy(Object object) {
		super.copy(object);
		this.taskType = ((TaskEditorModel) object).getTaskType();
		this.message = ((TaskEditorModel) object).getMessage();
		this.operation = ((TaskEditorModel) object).getOperation();
		this.implementation = ((TaskEditorModel) object).getImplementation();
		this.instantiate = ((TaskEditorModel) object).getInstantiate();
	}
}
