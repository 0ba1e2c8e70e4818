package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Element that takes part in a process flow.
 */
public interface IFlowElementBean extends IBaseElementBean {
}
