/*
 * Extends the callable element model with a single process type value drawn from
 * Constants.ProcessTypes.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;

@SuppressWarnings("serial")
public class ProcessEditorModel extends CallableElementEditorModel {

	private Constants.ProcessTypes processType;
	
	public Constants.ProcessTypes getProcessType() {
		return processType;
	}
	
	public void setProcessType(Constants.ProcessTypes processType) {
		this.processType = processType;
	}
}
