package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition;

/**
 * Result of an end event that ends the whole process.
 */
public class TerminateEventDefinitionBean extends EventDefinitionBean {

	@Override
	public Type getType() {
		return Type.TERMINATE_EVENT_DEFINITION;
	}
}
