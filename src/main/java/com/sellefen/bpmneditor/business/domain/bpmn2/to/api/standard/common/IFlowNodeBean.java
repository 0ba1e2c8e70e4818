package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common;

/**
 * Flow element that sequence flows connect.
 */
public interface IFlowNodeBean extends IFlowElementBean {
}
