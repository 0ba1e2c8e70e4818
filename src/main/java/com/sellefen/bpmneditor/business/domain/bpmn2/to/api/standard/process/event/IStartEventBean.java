package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;

/**
 * Event that starts a flow.
 */
public interface IStartEventBean extends IFlowNodeBean {
}
