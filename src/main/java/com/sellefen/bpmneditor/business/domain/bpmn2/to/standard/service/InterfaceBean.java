/*
 * Names a service interface and holds its operations in a list that starts empty and is changed in
 * place through getOperations. Each operation in turn refers to its input, output and error
 * messages.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IInterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Service interface and its operations.
 */
public class InterfaceBean extends BaseElementBean implements IInterfaceBean {

	private String name;
	private List<OperationBean> operations = new ArrayList<OperationBean>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<OperationBean> getOperations() {
		return operations;
	}
}
