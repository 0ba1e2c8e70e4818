// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;

import java.util.ArrayList;
import java.util.List;

/** A plain task, and the base of the service, send and receive tasks. */
public class Task extends FlowNode {
	private final List<DataInputAssociation> dataInputAssociations = new ArrayList<DataInputAssociation>();
	private final List<DataOutputAssociation> dataOutputAssociations = new ArrayList<DataOutputAssociation>();

	/** The sources of the sequence flows of the process that end at this task. */
	public List<FlowElement> getIncomingActivities() {
		List<FlowElement> result = new ArrayList<FlowElement>();
		if (getProcess() != null) {
			for (SequenceFlow flow : getProcess().getSequenceFlows()) {
				if (flow.getTargetNode() == this) {
					result.add(flow.getSourceNode());
				}
			}
		}
		return result;
	}

	public DataInputAssociation newDataInputAssociation() {
		return new DataInputAssociation();
	}

	public void addDataInputAssociation(DataInputAssociation association) {
		dataInputAssociations.add(association);
	}

	public List<DataInputAssociation> getDataInputAssociations() {
		return dataInputAssociations;
	}

	public DataOutputAssociation newDataOutputAssociation() {
		return new DataOutputAssociation();
	}

	public void addDataOutputAssociation(DataOutputAssociation association) {
		dataOutputAssociations.add(association);
	}

	public List<DataOutputAssociation> getDataOutputAssociations() {
		return dataOutputAssociations;
	}
}
