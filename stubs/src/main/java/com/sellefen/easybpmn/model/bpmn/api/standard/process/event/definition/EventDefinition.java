// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public abstract class EventDefinition extends BPMNElement {

	public enum Type {
		MESSAGE_EVENT_DEFINITION
	}
}
