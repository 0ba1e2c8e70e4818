package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Lane of a lane set.
 */
public interface ILaneBean extends IBaseElementBean {
}
