// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

/** A data output of a process, written in its io specification. */
public class DataOutput extends DataObject {
}
