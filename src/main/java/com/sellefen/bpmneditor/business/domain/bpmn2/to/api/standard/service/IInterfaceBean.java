package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Service interface offered by a participant.
 */
public interface IInterfaceBean extends IBaseElementBean {
}
