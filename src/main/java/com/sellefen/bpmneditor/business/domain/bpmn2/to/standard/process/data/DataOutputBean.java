package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

/**
 * Data that the process gives out.
 */
public class DataOutputBean extends DataObjectBean {
}
