package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.service.IOperationBean;

/**
 * This class groups together common features which are shared by Receive, Send and Service tasks.
 *
 */
public interface IWithOperationTaskBean extends ITaskBean {

    public IOperationBean getOperation();
    public void setOperation(IOperationBean operation);

    /**
     * Implementation is kept as a plain string beside the operation reference.
     */
    public void setImplementation(String implementation);
    public String getImplementation();

}
