package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * Data association out of an activity, to the data it writes.
 */
public class DataOutputAssociationBean extends DataAssociationBean {

	private DataObjectBean target;

	public DataObjectBean getTarget() {
		return target;
	}

	public void setTarget(DataObjectBean target) {
		this.target = target;
	}
}
