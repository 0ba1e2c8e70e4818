package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;

/**
 * Intermediate event that waits for a trigger.
 */
public interface IIntermediateCatchEventBean extends IFlowNodeBean {
}
