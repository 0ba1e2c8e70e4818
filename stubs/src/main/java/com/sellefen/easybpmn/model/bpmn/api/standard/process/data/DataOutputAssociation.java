// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

/** The association of a task with the data it writes. */
public class DataOutputAssociation extends DataAssociation {
	private DataObject target;

	public DataObject getTarget() {
		return target;
	}

	public void setTarget(DataObject target) {
		this.target = target;
	}
}
