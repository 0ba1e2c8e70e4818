// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/** A message flow between flow nodes of two pools. */
public class MessageFlow extends BPMNElement {
	private FlowNode source;
	private FlowNode target;
	private Message message;

	public FlowNode getSource() {
		return source;
	}

	public void setSource(FlowNode source) {
		this.source = source;
	}

	public FlowNode getTarget() {
		return target;
	}

	public void setTarget(FlowNode target) {
		this.target = target;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}
}
