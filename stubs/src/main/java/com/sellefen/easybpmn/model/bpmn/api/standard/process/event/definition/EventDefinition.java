// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public abstract class EventDefinition extends BPMNElement {

	public enum Type {
		MESSAGE_EVENT_DEFINITION, TIMER_EVENT_DEFINITION, TERMINATE_EVENT_DEFINITION
	}

	/** A new event definition of the given type. */
	public static EventDefinition newInstance(Type type) {
		switch (type) {
		case TIMER_EVENT_DEFINITION:
			return new TimerEventDefinition();
		case TERMINATE_EVENT_DEFINITION:
			return new TerminateEventDefinition();
		default:
			return new MessageEventDefinition();
		}
	}
}
