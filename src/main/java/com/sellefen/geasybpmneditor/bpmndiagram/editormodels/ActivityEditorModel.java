/*
 * Extends CommonEditorModel with one optional reference, the sequence flow marked as the
 * activity's default, held in a plain field.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;

@SuppressWarnings("serial")
public class ActivityEditorModel extends CommonEditorModel {

	/**
	 * Starts null, and the setter accepts any flow without checks.
	 */
	private ISequenceFlowBean defaultSequenceFlow;
	
	public ISequenceFlowBean getDefaultSequenceFlow() {
		return defaultSequenceFlow;
	}
	
	public void setDefaultSequenceFlow(ISequenceFlowBean defaultSequenceFlow) {
		this.defaultSequenceFlow = defaultSequenceFlow;
	}
}
