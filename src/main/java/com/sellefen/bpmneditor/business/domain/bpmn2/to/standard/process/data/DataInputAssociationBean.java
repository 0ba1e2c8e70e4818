package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * Data association into an activity, from the data it reads.
 */
public class DataInputAssociationBean extends DataAssociationBean {

	private DataObjectBean source;

	public DataObjectBean getSource() {
		return source;
	}

	public void setSource(DataObjectBean source) {
		this.source = source;
	}
}
