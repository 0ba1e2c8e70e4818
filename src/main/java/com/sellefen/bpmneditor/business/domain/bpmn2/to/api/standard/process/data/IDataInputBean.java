/*
 * Named data input that is both a base element and an item-aware element, with a flag that marks
 * it as a collection.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

public interface IDataInputBean extends IBaseElementBean, IItemAwareElementBean {

    public String getName();
    public void setName(String name);

    public void setCollection(boolean value);

    public boolean isCollection();

}
