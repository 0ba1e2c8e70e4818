// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Collaboration extends BPMNElement {
	private final List<Pool> pools = new ArrayList<Pool>();
	private final List<MessageFlow> messageFlows = new ArrayList<MessageFlow>();

	public Pool newPool() {
		return new Pool();
	}

	public void addPool(Pool pool) {
		pools.add(pool);
	}

	public List<Pool> getPools() {
		return pools;
	}

	public MessageFlow newMessageFlow() {
		return new MessageFlow();
	}

	public void addMessageFlow(MessageFlow messageFlow) {
		messageFlows.add(messageFlow);
	}

	public List<MessageFlow> getMessageFlows() {
		return messageFlows;
	}

	/** The flow node of a pool's process whose id, else whose name, is the local part of the QName. */
	public FlowNode getFlowNode(QName name) {
		List<FlowNode> nodes = new ArrayList<FlowNode>();
		for (Pool pool : pools) {
			if (pool.getProcess() != null) {
				nodes.addAll(select(pool.getProcess().getFlowElements(), FlowNode.class));
			}
		}
		return Definitions.find(nodes, name);
	}
}
