/*
 * Data object kept as a flow element; because it is item-aware, it can be wired to activity inputs
 * and outputs.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowElementBean;

public interface IDataObjectBean extends IFlowElementBean, IItemAwareElementBean {

    public void setCollection(boolean value);

    public boolean isCollection();

}
