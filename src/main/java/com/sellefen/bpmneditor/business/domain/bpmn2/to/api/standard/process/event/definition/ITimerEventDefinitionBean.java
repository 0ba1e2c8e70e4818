package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.definition;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Event definition triggered by a timer.
 */
public interface ITimerEventDefinitionBean extends IBaseElementBean {
}
