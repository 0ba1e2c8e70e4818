package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.IFlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.gateway.ISequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups in a definitions tree that the editor forms offer as choices.
 */
public class DefinitionsHelper {

	private static DefinitionsHelper instance;

	public static DefinitionsHelper getInstance() {
		if (instance == null)
			instance = new DefinitionsHelper();
		return instance;
	}

	/**
	 * The sequence flows of every process whose source node has the id of the given node.
	 */
	public List<ISequenceFlowBean> getOutgoingSequenceFlows(IFlowNodeBean node, IDefinitionsBean defs) {
		List<ISequenceFlowBean> result = new ArrayList<ISequenceFlowBean>();
		for (ProcessBean process : defs.getProcesses())
			for (SequenceFlowBean flow : process.getSequenceFlows())
				if (flow.getSourceNode() != null && flow.getSourceNode().getId().equals(node.getId()))
					result.add(flow);
		return result;
	}

	/**
	 * The elements that a call activity can call: the processes of the definitions.
	 */
	public List<ICallableElementBean> getCallableElements(IDefinitionsBean defs) {
		return new ArrayList<ICallableElementBean>(defs.getProcesses());
	}
}
