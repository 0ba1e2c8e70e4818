package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * Data association out of an activity.
 */
public class DataOutputAssociationBean extends DataAssociationBean {
}
