package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Collaboration between participants.
 */
public interface ICollaborationBean extends IBaseElementBean {
}
