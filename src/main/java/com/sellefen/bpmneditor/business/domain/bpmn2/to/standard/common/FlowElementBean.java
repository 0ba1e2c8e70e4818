/*
 * Abstract base that adds a name to every flow element. FlowNodeBean builds on it for elements
 * that sequence flows connect.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Named element of a process flow.
 */
public abstract class FlowElementBean extends BaseElementBean implements IFlowElementBean {

	/**
	 * Null until set; nothing here gives it a default.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
