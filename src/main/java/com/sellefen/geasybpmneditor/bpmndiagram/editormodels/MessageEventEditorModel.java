/*
 * Extends CommonEditorModel with one message event definition bean, which the getter and setter
 * pass through without validation.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.IMessageEventDefinitionBean;

@SuppressWarnings("serial")
public class MessageEventEditorModel extends CommonEditorModel {

	/**
	 * Null until set; the object keeps the reference it receives.
	 */
	private IMessageEventDefinitionBean messageEventDefinition;


	public IMessageEventDefinitionBean getMessageEventDefinition() {
		return messageEventDefinition;
	}

	public void setMessageEventDefinition(
			IMessageEventDefinitionBean messageEventDefinition) {
		this.messageEventDefinition = messageEventDefinition;
	}
	
}
