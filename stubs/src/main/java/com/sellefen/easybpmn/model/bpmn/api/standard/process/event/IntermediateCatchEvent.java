// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;

import java.util.ArrayList;
import java.util.List;

/** An intermediate catch event and the event definitions that trigger it. */
public class IntermediateCatchEvent extends FlowNode {
	private final List<EventDefinition> triggers = new ArrayList<EventDefinition>();

	/** A new event definition of the given type. */
	public EventDefinition newEventDefinition(EventDefinition.Type type) {
		return EventDefinition.newInstance(type);
	}

	public void addTriggers(EventDefinition definition) {
		triggers.add(definition);
	}

	public List<EventDefinition> getTriggers() {
		return triggers;
	}
}
