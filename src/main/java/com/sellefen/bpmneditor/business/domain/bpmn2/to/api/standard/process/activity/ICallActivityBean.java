/*
 * Declares a call activity: an activity referring to one callable element.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;

public interface ICallActivityBean extends IActivityBean {

    /**
     * Typed as the general callable element, so process-specific methods need a cast.
     */
    public ICallableElementBean getCalledElement();

    /**
     * Any ICallableElementBean can be called, including an IProcessBean.
     */
    public void setCalledElement(ICallableElementBean calledElement);
}
