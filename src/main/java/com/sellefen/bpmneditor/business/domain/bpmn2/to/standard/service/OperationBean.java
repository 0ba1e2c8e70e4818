/*
 * Describes one operation by its name, the message it takes in, the message it gives back, and a
 * list of error messages. The in and out messages are null until set. Send, receive and service
 * tasks refer to an operation of this kind.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Operation of an interface: its input, output and error messages.
 */
public class OperationBean extends BaseElementBean implements IOperationBean {

	private String name;
	private MessageBean messageIn;
	private MessageBean messageOut;
	/**
	 * Starts empty and is filled in place through getErrorMessages; the same message may be added
	 * more than once.
	 */
	private List<MessageBean> errorMessages = new ArrayList<MessageBean>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MessageBean getMessageIn() {
		return messageIn;
	}

	public void setMessageIn(MessageBean messageIn) {
		this.messageIn = messageIn;
	}

	public MessageBean getMessageOut() {
		return messageOut;
	}

	public void setMessageOut(MessageBean messageOut) {
		this.messageOut = messageOut;
	}

	public List<MessageBean> getErrorMessages() {
		return errorMessages;
	}
}
