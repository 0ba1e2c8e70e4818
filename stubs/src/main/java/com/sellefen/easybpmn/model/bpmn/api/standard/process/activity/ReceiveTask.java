// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

public class ReceiveTask extends Task {
	private Operation operation;
	private Message message;
	private boolean instanciate;

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public boolean isInstanciate() {
		return instanciate;
	}

	public void setInstanctiate(boolean instanciate) {
		this.instanciate = instanciate;
	}
}
