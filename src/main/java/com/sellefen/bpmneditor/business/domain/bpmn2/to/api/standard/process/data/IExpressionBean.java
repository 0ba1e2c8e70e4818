/*
 * Expression held as a content string; assignments and data-association transformations refer to
 * it.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

public interface IExpressionBean extends IBaseElementBean {

    public String getContent();
    public void setContent(String content);
}
