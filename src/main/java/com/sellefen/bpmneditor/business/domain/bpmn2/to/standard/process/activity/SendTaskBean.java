/*
 * Task that refers to the message it sends and to the operation that sends it; both are null until
 * set. getTaskType answers SEND_TASK, so callers can tell it apart from the other task kinds.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Task that sends a message.
 */
public class SendTaskBean extends TaskBean {

	private MessageBean message;
	private OperationBean operation;

	public SendTaskBean() {
	}

	/**
	 * Only the id is set; the message and operation references stay null.
	 */
	public SendTaskBean(String id) {
		setId(id);
	}

	public MessageBean getMessage() {
		return message;
	}

	public void setMessage(MessageBean message) {
		this.message = message;
	}

	public OperationBean getOperation() {
		return operation;
	}

	public void setOperation(OperationBean operation) {
		this.operation = operation;
	}

	/**
	 * The kind of task, which matches the bean class.
	 */
	@Override
	public Constants.TaskType getTaskType() {
		return Constants.TaskType.SEND_TASK;
	}
}
