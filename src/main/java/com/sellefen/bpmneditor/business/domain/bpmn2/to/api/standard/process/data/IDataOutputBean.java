/*
 * Output counterpart of IDataInputBean with the same members: a name, item-aware typing and a
 * collection flag.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

public interface IDataOutputBean extends IBaseElementBean, IItemAwareElementBean {

    public String getName();
    public void setName(String name);

    public void setCollection(boolean value);

    public boolean isCollection();

}
