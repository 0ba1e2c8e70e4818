package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;

/**
 * Data object drawn in a lane; the base of the data inputs and outputs of the process. Tasks read
 * and write it through their data associations.
 */
public class DataObjectBean extends FlowNodeBean {
}
