/*
 * Extends CommonEditorModel with the message bean carried by a message flow, stored as a single
 * reference.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;

@SuppressWarnings("serial")
public class MessageFlowEditorModel extends CommonEditorModel {

	private IMessageBean message;
	
	public IMessageBean getMessage() {
		return message;
	}

	public void setMessage(IMessageBean message) {
		this.message = message;
	}
}
