/*
 * Task that refers to the message it waits for and to the operation it belongs to, plus a flag
 * saying whether receiving the message creates a process instance. getTaskType reports
 * RECEIVE_TASK, which callers can switch on instead of testing the class.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Task that waits for a message; it may start the process.
 */
public class ReceiveTaskBean extends TaskBean {

	private MessageBean message;
	private OperationBean operation;
	/**
	 * False by default, so a receive task does not start the process unless this is set.
	 */
	private boolean instanciate;

	public ReceiveTaskBean() {
	}

	/**
	 * Sets only the id; the message and the operation stay null.
	 */
	public ReceiveTaskBean(String id) {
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

	public boolean getInstanciate() {
		return instanciate;
	}

	public void setInstanciate(boolean instanciate) {
		this.instanciate = instanciate;
	}

	/**
	 * The kind of task, which matches the bean class.
	 */
	@Override
	public Constants.TaskType getTaskType() {
		return Constants.TaskType.RECEIVE_TASK;
	}
}
