package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;

/**
 * What triggers an event or what it results in.
 */
public abstract class EventDefinitionBean extends BaseElementBean {

	public enum Type {
		MESSAGE_EVENT_DEFINITION, TIMER_EVENT_DEFINITION, TERMINATE_EVENT_DEFINITION
	}

	public abstract Type getType();
}
