package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Element that a call activity can call.
 */
public interface ICallableElementBean extends IBaseElementBean {
}
