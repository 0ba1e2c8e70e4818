package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;

/**
 * Intermediate event that throws a result.
 */
public interface IIntermediateThrowEventBean extends IFlowNodeBean {
}
