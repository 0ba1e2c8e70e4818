package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IMessageBean;

/**
 * This task is used to send a message.
 */
public interface ISendTaskBean extends IWithOperationTaskBean {

    /**
     * Operation and implementation come from IWithOperationTaskBean, so only the message is
     * declared here.
     */
    public IMessageBean getMessage();
    public void setMessage(IMessageBean message);

}
