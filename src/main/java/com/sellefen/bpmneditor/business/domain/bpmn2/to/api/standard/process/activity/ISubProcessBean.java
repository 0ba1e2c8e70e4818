/*
 * Declares a sub-process: an activity that also owns flow elements, artifacts and a lane set. It
 * therefore works both as a step in its parent's flow and as a container searched by id, much like
 * IProcessBean.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.activity;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.WithFlowElementsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.WithLaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.artifact.WithArtifactsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data.IDataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IEndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IIntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IIntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.event.IStartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.IGatewayBean;

/**
 * An activity whose steps are embedded as flow elements.
 */
public interface ISubProcessBean extends IActivityBean, WithArtifactsBean, WithFlowElementsBean, WithLaneSetBean {

    /**
     * These lookups repeat those of IProcessBean because a sub-process also extends
     * WithFlowElementsBean. Its lanes come through WithLaneSetBean rather than through addLane and
     * removeLane.
     */
    public ITaskBean getTaskById(String id);

    /**
     * Each typed lookup returns the specific interface, so callers need no cast from the
     * flow-element type.
     */
    public IGatewayBean getGatewayById(String id);

    public IStartEventBean getStartEventById(String id);

    /**
     * Start and end events have separate lookups that match their separate interfaces.
     */
    public IEndEventBean getEndEventById(String id);

    public IIntermediateCatchEventBean getIntermediateCatchEventById(String id);

    public IIntermediateThrowEventBean getIntermediateThrowEventById(String id);

    /**
     * Data objects are flow elements and are found here; data inputs and outputs belong to the IO
     * specification instead.
     */
    public IDataObjectBean getDataObjectById(String id);
}
