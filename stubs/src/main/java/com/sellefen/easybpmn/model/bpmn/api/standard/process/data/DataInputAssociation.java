// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

/** The association of a task with the data it reads. */
public class DataInputAssociation extends DataAssociation {
	private DataObject source;

	public DataObject getSource() {
		return source;
	}

	public void setSource(DataObject source) {
		this.source = source;
	}
}
