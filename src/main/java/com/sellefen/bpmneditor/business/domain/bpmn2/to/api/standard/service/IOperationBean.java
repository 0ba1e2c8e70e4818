package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Operation of a service interface.
 */
public interface IOperationBean extends IBaseElementBean {
}
