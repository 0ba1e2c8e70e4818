/*
 * Event definition for a timer. It declares no timer settings of its own; it only reports
 * TIMER_EVENT_DEFINITION as its type.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition.ITimerEventDefinitionBean;

/**
 * Event definition of a timer.
 */
public class TimerEventDefinitionBean extends EventDefinitionBean implements ITimerEventDefinitionBean {

	@Override
	public Type getType() {
		return Type.TIMER_EVENT_DEFINITION;
	}
}
