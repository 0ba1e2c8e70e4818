/*
 * Links one or more item-aware sources to a single item-aware target, either through a
 * transformation expression or a list of assignments. Item definitions describe the data at the
 * source and target ends.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;

import java.util.List;

public interface IDataAssociationBean extends IBaseElementBean {

    public IItemAwareElementBean getTarget();
    public void setTarget(IItemAwareElementBean targetRef);

    /**
     * Sources and assignments can each be changed one at a time through add and remove, or
     * replaced as a whole through the list setters.
     */
    public void addAssignement(IAssignmentBean dataAssignment);
    public void removeAssignment(IAssignmentBean dataAssignment);
    public List<IAssignmentBean> getAssignements();
    public void setAssignements(List<IAssignmentBean> assignments);

    public void addSource(IItemAwareElementBean sourceRef);
    public void removeSource(IItemAwareElementBean sourceRef);
    public List<IItemAwareElementBean> getSources();
    public void setSources(List<IItemAwareElementBean> sourcesRef);

    public IExpressionBean getTransformation();
    public void setTransformation(IExpressionBean transformation);

    /**
     * Item definitions that type the data at each end of the association.
     */
    public void setSourceItem(IItemDefinitionBean sourceItem);
    public IItemDefinitionBean getSourceItem();

    public void setTargetItem(IItemDefinitionBean targetItem);
    public IItemDefinitionBean getTargetItem();

}
