/*
 * Receive task contract: the message to receive and an instantiate flag, added to the operation
 * and implementation members inherited from IWithOperationTaskBean.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;

/**
 * This task is used to receive a message.
 */
public interface IReceiveTaskBean extends IWithOperationTaskBean {

    public IMessageBean getMessage();
    public void setMessage(IMessageBean message);

    public boolean getInstanciate();
    public void setInstanciate(boolean instanciate);

}
