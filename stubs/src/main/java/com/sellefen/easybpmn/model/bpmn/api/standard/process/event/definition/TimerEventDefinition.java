// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

/** A timer event definition. */
public class TimerEventDefinition extends EventDefinition {
}
