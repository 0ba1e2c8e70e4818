package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

/**
 * Here, both data inputs and data outputs are embedded.
 *
 */
public interface IIOSpecificationBean extends IBaseElementBean, WithDataInputBean, WithDataOutputBean {

}
