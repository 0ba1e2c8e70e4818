/*
 * Interface for a flow that connects two flow nodes, whose ids let lookups match them.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;

/**
 * Sequence flow between two flow nodes.
 */
public interface ISequenceFlowBean extends IFlowElementBean {

	/**
	 * DefinitionsHelper checks for a null source before it compares ids, so a flow with no source
	 * never counts as outgoing.
	 */
	public IFlowNodeBean getSourceNode();

	public IFlowNodeBean getTargetNode();
}
