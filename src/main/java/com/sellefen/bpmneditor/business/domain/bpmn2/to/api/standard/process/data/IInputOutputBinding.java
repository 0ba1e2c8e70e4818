/*
 * Binding that ties one operation to a data input and a data output and exposes only getters;
 * IProcessBean.setIOBindings takes a list of these.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;

public interface IInputOutputBinding extends IBaseElementBean {

    public IDataInputBean getInputData();

    public IDataOutputBean getOutputData();

    public IOperationBean getOperation();
}
