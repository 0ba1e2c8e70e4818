package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * Data that the process takes in.
 */
public class DataInputBean extends DataObjectBean {
}
