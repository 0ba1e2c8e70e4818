package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Definition of the structure of an item.
 */
public interface IItemDefinitionBean extends IBaseElementBean {
}
