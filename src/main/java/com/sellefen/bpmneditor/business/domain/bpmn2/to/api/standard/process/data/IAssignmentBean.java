/*
 * Pairs a from expression with a to expression under a language string; IDataAssociationBean keeps
 * a list of these assignments.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

public interface IAssignmentBean extends IBaseElementBean {

    public String getLanguage();
    public void setLanguage(String language);

    public IExpressionBean getTo();
    public void setTo(IExpressionBean to);

    public IExpressionBean getFrom();
    public void setFrom(IExpressionBean from);

}
