package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.IMessageEventDefinitionBean;

/**
 * Event definition of a message, named by the local part of its qualified name.
 */
public class MessageEventDefinitionBean extends EventDefinitionBean implements IMessageEventDefinitionBean {

	private String messageQName;

	public String getMessageQName() {
		return messageQName;
	}

	public void setMessageQName(String messageQName) {
		this.messageQName = messageQName;
	}

	@Override
	public Type getType() {
		return Type.MESSAGE_EVENT_DEFINITION;
	}
}
