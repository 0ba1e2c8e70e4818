package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * Data association into an activity.
 */
public class DataInputAssociationBean extends DataAssociationBean {
}
