/*
 * Declares the shared contract of BPMN activities: a flow node that also holds data input and
 * output associations and has interaction-node and default-sequence-flow behaviour. It adds an IO
 * specification and helper methods that wire data from item-aware elements into its inputs, and
 * from its outputs to item-aware elements.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.WithDefaultSequenceFlow;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.IInteractionNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IDataInputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IDataOutputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IIOSpecificationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IItemAwareElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.WithDataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.WithDataOutputAssociationBean;

import java.util.Set;

public interface IActivityBean extends IFlowNodeBean, WithDataInputAssociationBean,
                                       WithDataOutputAssociationBean, IInteractionNodeBean,
                                       WithDefaultSequenceFlow {

    public IIOSpecificationBean getIoSpecification();

    public void setIoSpecification(IIOSpecificationBean ioSpecification);

    /**
     * The source is any item-aware element and the target is one of the activity's data inputs;
     * addDataOutput mirrors this with the roles reversed.
     */
    public void addDataInput(IItemAwareElementBean sourceRef, IDataInputBean targetRef);

    public void addDataOutput(IDataOutputBean sourceRef, IItemAwareElementBean targetRef);

    /**
     * Both results are sets, so an element equal to another already present appears only once.
     */
    public Set<IItemAwareElementBean> getDataInputs();

    public Set<IItemAwareElementBean> getDataOutputs();

}
