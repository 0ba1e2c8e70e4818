package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * Message flow between two flow nodes of different pools.
 */
public class MessageFlowBean extends BaseElementBean {

	private String name;
	private MessageBean message;
	private FlowNodeBean source;
	private FlowNodeBean target;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MessageBean getMessage() {
		return message;
	}

	public void setMessage(MessageBean message) {
		this.message = message;
	}

	public FlowNodeBean getSource() {
		return source;
	}

	public void setSource(FlowNodeBean source) {
		this.source = source;
	}

	public FlowNodeBean getTarget() {
		return target;
	}

	public void setTarget(FlowNodeBean target) {
		this.target = target;
	}
}
