package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;

/**
 * Flow element that sequence flows connect.
 */
public abstract class FlowNodeBean extends FlowElementBean implements IFlowNodeBean {
}
