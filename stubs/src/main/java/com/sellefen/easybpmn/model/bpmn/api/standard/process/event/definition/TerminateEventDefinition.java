// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

/** The result of an end event that ends the process. */
public class TerminateEventDefinition extends EventDefinition {
}
