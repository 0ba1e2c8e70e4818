// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;

/** A sequence flow between two flow elements, with an optional condition expression. */
public class SequenceFlow extends FlowElement {
	private FlowElement sourceNode;
	private FlowElement targetNode;
	private Expression expression;

	public FlowElement getSourceNode() {
		return sourceNode;
	}

	public void setSourceNode(FlowElement sourceNode) {
		this.sourceNode = sourceNode;
	}

	public FlowElement getTargetNode() {
		return targetNode;
	}

	public void setTargetNode(FlowElement targetNode) {
		this.targetNode = targetNode;
	}

	public Expression newExpression() {
		return new Expression();
	}

	public Expression getExpression() {
		return expression;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}
}
