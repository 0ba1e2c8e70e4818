/*
 * Declares the editor's view of a BPMN process. It combines the base-element, flow-element,
 * artifact, main-element and callable-element contracts and adds process attributes, typed lookups
 * of contained nodes by id, lane handling and bulk clearing. Callers read or set the process type
 * and the closed and executable flags, look up tasks, gateways, events and data objects by their
 * string id, and add or remove flow elements and lanes. Each lookup's return type narrows what it
 * yields, so asking for a gateway gives an IGatewayBean rather than a generic flow element.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.WithFlowElementsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ICollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.collaboration.ILaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.artifact.WithArtifactsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IBaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.foundation.IMainElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity.ITaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IDataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IInputOutputBinding;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IEndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IIntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IIntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IStartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.IGatewayBean;

import java.util.List;

public interface IProcessBean extends IBaseElementBean, WithFlowElementsBean, WithArtifactsBean, IMainElementBean, ICallableElementBean {

    public Constants.ProcessTypes getType();

    public boolean isClosed();

    public boolean isExecutable();

    /**
     * Each typed getter below takes an element id; what comes back for an unknown id, or for an id
     * that belongs to another kind of element, is left to the implementation.
     */
    public ITaskBean getTaskById(String id);

    public IGatewayBean getGatewayById(String id);

    public IStartEventBean getStartEventById(String id);

    public IEndEventBean getEndEventById(String id);

    public IIntermediateCatchEventBean getIntermediateCatchEventById(String id);

    public IIntermediateThrowEventBean getIntermediateThrowEventById(String id);

    public IDataObjectBean getDataObjectById(String id);

    /**
     * The wildcard return type lets an implementation return a list of any IFlowElementBean
     * subtype; through this reference callers can read from the list but cannot add to it.
     */
    public List<? extends IFlowElementBean> getFlowNodes();

    /**
     * The boolean tells whether the element was removed; addFlowElement and clearFlowElements are
     * the matching add and bulk-remove operations.
     */
    public boolean removeFlowElement(IFlowElementBean flowElement);

    public void setType(Constants.ProcessTypes processType);

    public void setIsClosed(boolean closed);

    public void setExecutable(boolean value);

    public ICollaborationBean getDefinitionalCollaboration();

    public void setDefinitionalCollaboration(ICollaborationBean definitionalCollaboration);

    public void setIOBindings(List<IInputOutputBinding> inputOutputBindings);

    public void addLane(ILaneBean lane);

    public void removeLane(ILaneBean lane);

    public List<ILaneBean> getLanes();

    public void addFlowElement(IFlowElementBean flowElement);

    public void clearFlowElements();

    public void clearIOSpec();
}
