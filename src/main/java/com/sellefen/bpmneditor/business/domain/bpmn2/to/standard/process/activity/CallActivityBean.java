/*
 * A flow node that refers to the element it calls through the ICallableElementBean interface, so
 * any callable element, such as ProcessBean, fits. The reference is null until set.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;

/**
 * Activity that calls a process or another callable element.
 */
public class CallActivityBean extends FlowNodeBean {

	private ICallableElementBean calledElement;

	public ICallableElementBean getCalledElement() {
		return calledElement;
	}

	public void setCalledElement(ICallableElementBean calledElement) {
		this.calledElement = calledElement;
	}
}
