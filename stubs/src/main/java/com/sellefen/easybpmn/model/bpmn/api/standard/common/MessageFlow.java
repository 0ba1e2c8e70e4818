// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/** A message flow between flow nodes or pools (participants) of two pools. */
public class MessageFlow extends BPMNElement {
	private BPMNElement source;
	private BPMNElement target;
	private Message message;

	public BPMNElement getSource() {
		return source;
	}

	public void setSource(BPMNElement source) {
		this.source = source;
	}

	public BPMNElement getTarget() {
		return target;
	}

	public void setTarget(BPMNElement target) {
		this.target = target;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}
}
