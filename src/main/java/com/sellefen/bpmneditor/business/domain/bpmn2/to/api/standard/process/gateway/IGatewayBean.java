package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;

/**
 * Flow node that splits or joins flows.
 */
public interface IGatewayBean extends IFlowNodeBean {
}
