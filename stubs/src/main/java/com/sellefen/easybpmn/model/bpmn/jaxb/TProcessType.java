// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.jaxb;

/** Process types. In BPMN 2.0 XML, EXECUTABLE and NON_EXECUTABLE are private processes with isExecutable true or false. */
public enum TProcessType {
	EXECUTABLE, NON_EXECUTABLE, NONE, PUBLIC
}
