/*
 * Minimal view of an element that carries typed data: its id, the item definition describing the
 * data, and a data state string.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IItemDefinitionBean;

public interface IItemAwareElementBean {

    public String getId();

    public IItemDefinitionBean getItemSubject();
    public void setItemSubject(IItemDefinitionBean itemRef);

    public String getDataState();
    public void setDataState(String dataState);

}
