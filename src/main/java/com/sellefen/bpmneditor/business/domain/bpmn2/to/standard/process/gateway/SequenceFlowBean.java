/*
 * Connects a source flow node to a target flow node and may carry a condition expression. The two
 * ends are plain references set one at a time, so the flow has only one end until both setters
 * have run. The expression stays null when no condition is set.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;

/**
 * Sequence flow between two flow nodes, with an optional condition.
 */
public class SequenceFlowBean extends FlowElementBean implements ISequenceFlowBean {

	/**
	 * The ends are typed as FlowNodeBean, so any task, event, gateway or data object can be a
	 * source or a target.
	 */
	private FlowNodeBean sourceNode;
	private FlowNodeBean targetNode;
	private ExpressionBean expression;

	public FlowNodeBean getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(FlowNodeBean sourceNode) {
		this.sourceNode = sourceNode;
	}

	public FlowNodeBean getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(FlowNodeBean targetNode) {
		this.targetNode = targetNode;
	}

	public ExpressionBean getExpression() {
		return expression;
	}

	public void setExpression(ExpressionBean expression) {
		this.expression = expression;
	}
}
