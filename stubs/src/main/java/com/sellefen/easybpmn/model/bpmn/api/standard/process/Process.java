// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.process;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.util.ArrayList;
import java.util.List;

/** A process: its lane sets and all its flow elements, whichever lane holds them. */
public class Process extends BPMNElement {
	private TProcessType processType;
	private final List<LaneSet> laneSets = new ArrayList<LaneSet>();
	private final List<FlowElement> flowElements = new ArrayList<FlowElement>();

	public TProcessType getProcessType() {
		return processType;
	}

	public void setProcessType(TProcessType processType) {
		this.processType = processType;
	}

	public LaneSet newLaneSet() {
		return new LaneSet(this);
	}

	public void addLaneSet(LaneSet laneSet) {
		laneSets.add(laneSet);
	}

	public List<LaneSet> getLaneSets() {
		return laneSets;
	}

	/** Adds the element once, and makes this process its holder. */
	public void addFlowElement(FlowElement element) {
		if (!flowElements.contains(element)) {
			flowElements.add(element);
			element.setProcess(this);
		}
	}

	public List<FlowElement> getFlowElements() {
		return flowElements;
	}

	public List<Task> getTasks() {
		return select(flowElements, Task.class);
	}

	public List<StartEvent> getStartEvents() {
		return select(flowElements, StartEvent.class);
	}

	public List<EndEvent> getEndEvents() {
		return select(flowElements, EndEvent.class);
	}

	public List<Gateway> getGateways() {
		return select(flowElements, Gateway.class);
	}

	public List<SequenceFlow> getSequenceFlows() {
		return select(flowElements, SequenceFlow.class);
	}
}
