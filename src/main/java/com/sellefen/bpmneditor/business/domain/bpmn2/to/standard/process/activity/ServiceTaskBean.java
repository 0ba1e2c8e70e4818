/*
 * Task that names a service and refers to the operation it calls, both null until set. It reports
 * SERVICE_TASK as its task kind through getTaskType.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Task that calls a service operation.
 */
public class ServiceTaskBean extends TaskBean {

	private String serviceName;
	private OperationBean operation;

	public ServiceTaskBean() {
	}

	/**
	 * The id-only constructor leaves the service name and the operation null.
	 */
	public ServiceTaskBean(String id) {
		setId(id);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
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
		return Constants.TaskType.SERVICE_TASK;
	}
}
