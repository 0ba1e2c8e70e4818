/*
 * Extends CommonEditorModel with the exclusive gateway's default outgoing sequence flow, a single
 * reference held through a plain getter and setter.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;

@SuppressWarnings("serial")
public class ExclusiveGatewayEditorModel extends CommonEditorModel  {

	private ISequenceFlowBean defaultSequenceFlow;
	
	public ISequenceFlowBean getDefaultSequenceFlow() {
		return defaultSequenceFlow;
	}
	
	public void setDefaultSequenceFlow(ISequenceFlowBean defaultSequenceFlow) {
		this.defaultSequenceFlow = defaultSequenceFlow;
	}
}
