// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.jaxb;

/** Item kinds, written as "Information" and "Physical". */
public enum TItemKind {
	INFORMATION, PHYSICAL
}
