// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.CallActivity;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInput;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataObject;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutput;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateCatchEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateThrowEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.EventBasedGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * A lane. An element added to a lane is also added to the process of the lane set; in BPMN 2.0 XML
 * the process holds the elements and the lane refers to its flow nodes.
 */
public class Lane extends BPMNElement {
	private final LaneSet laneSet;
	private final List<FlowElement> flowElements = new ArrayList<FlowElement>();
	private LaneSet childLaneSet;

	public Lane(LaneSet laneSet) {
		this.laneSet = laneSet;
	}

	public void addFlowElement(FlowElement element) {
		flowElements.add(element);
		laneSet.getProcess().addFlowElement(element);
	}

	public List<FlowElement> getFlowElements() {
		return flowElements;
	}

	public LaneSet getChildLaneSet() {
		return childLaneSet;
	}

	public void setChildLaneSet(LaneSet childLaneSet) {
		this.childLaneSet = childLaneSet;
	}

	public Task newTask() {
		return new Task();
	}

	public ServiceTask newServiceTask() {
		return new ServiceTask();
	}

	public SendTask newSendTask() {
		return new SendTask();
	}

	public ReceiveTask newReceiveTask() {
		return new ReceiveTask();
	}

	public CallActivity newCallActivity() {
		return new CallActivity();
	}

	public void addTask(Task task) {
		addFlowElement(task);
	}

	public List<Task> getTasks() {
		return select(flowElements, Task.class);
	}

	public StartEvent newStartEvent() {
		return new StartEvent();
	}

	public void addStartEvent(StartEvent event) {
		addFlowElement(event);
	}

	public List<StartEvent> getStartEvents() {
		return select(flowElements, StartEvent.class);
	}

	public EndEvent newEndEvent() {
		return new EndEvent();
	}

	public void addEndEvent(EndEvent event) {
		addFlowElement(event);
	}

	public List<EndEvent> getEndEvents() {
		return select(flowElements, EndEvent.class);
	}

	public IntermediateCatchEvent newIntermediateCatchEvent() {
		return new IntermediateCatchEvent();
	}

	public IntermediateThrowEvent newIntermediateThrowEvent() {
		return new IntermediateThrowEvent();
	}

	public EventBasedGateway newEventBasedGateway() {
		return new EventBasedGateway();
	}

	public ExclusiveGateway newExclusiveGateway() {
		return new ExclusiveGateway();
	}

	public ParallelGateway newParallelGateway() {
		return new ParallelGateway();
	}

	public void addGateway(Gateway gateway) {
		addFlowElement(gateway);
	}

	public List<Gateway> getGateways() {
		return select(flowElements, Gateway.class);
	}

	public DataObject newDataObject() {
		return new DataObject();
	}

	public DataInput newDataInput() {
		return new DataInput();
	}

	public DataOutput newDataOutput() {
		return new DataOutput();
	}

	public SequenceFlow newSequenceFlow() {
		return new SequenceFlow();
	}

	public void addSequenceFlow(SequenceFlow flow) {
		addFlowElement(flow);
	}

	public List<SequenceFlow> getSequenceFlows() {
		return select(flowElements, SequenceFlow.class);
	}
}
