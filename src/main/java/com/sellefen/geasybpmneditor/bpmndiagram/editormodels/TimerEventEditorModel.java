/*
 * Extends CommonEditorModel with one timer event definition bean that the getter and setter pass
 * through unchanged.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.editormodels;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.ITimerEventDefinitionBean;

@SuppressWarnings("serial")
public class TimerEventEditorModel extends CommonEditorModel {

	/**
	 * Null until set, and the setter replaces it without checks.
	 */
	private ITimerEventDefinitionBean timerEventDefinition;

	public ITimerEventDefinitionBean getTimerEventDefinition() {
		return timerEventDefinition;
	}

	public void setTimerEventDefinition(
			ITimerEventDefinitionBean timerEventDefinition) {
		this.timerEventDefinition = timerEventDefinition;
	}
}
