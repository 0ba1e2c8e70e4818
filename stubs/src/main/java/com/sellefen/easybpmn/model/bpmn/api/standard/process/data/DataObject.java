// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;

/** A data object of a process; the base of the data inputs and outputs of its io specification. */
public class DataObject extends FlowElement {
}
