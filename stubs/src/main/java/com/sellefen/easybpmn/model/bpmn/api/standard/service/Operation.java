// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;

import java.util.ArrayList;
import java.util.List;

public class Operation extends BPMNElement {
	private Message messageIn;
	private Message messageOut;
	private final List<Message> errorMessages = new ArrayList<Message>();

	public Message getMessageIn() {
		return messageIn;
	}

	public void setMessageIn(Message messageIn) {
		this.messageIn = messageIn;
	}

	public Message getMessageOut() {
		return messageOut;
	}

	public void setMessageOut(Message messageOut) {
		this.messageOut = messageOut;
	}

	public void addErrorMessage(Message message) {
		errorMessages.add(message);
	}

	public List<Message> getErrorMessages() {
		return errorMessages;
	}
}
