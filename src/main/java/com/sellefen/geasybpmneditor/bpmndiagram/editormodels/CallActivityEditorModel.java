/*
 * Extends the activity model, so it keeps the default sequence flow, and adds a reference to the
 * callable element this activity calls.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;

@SuppressWarnings("serial")
public class CallActivityEditorModel extends ActivityEditorModel {
	
	private ICallableElementBean calledElement;
	
	public ICallableElementBean getCalledElement() {
		return calledElement;
	}

	public void setCalledElement(ICallableElementBean calledElement) {
		this.calledElement = calledElement;
	}
}
