/*
 * Depth-first walk of a DefinitionsBean that calls one overridable hook for each element it
 * reaches. visitDefinitionsByPools drives the walk and hands each pool to parsePool.
 * parseItemDefinition covers the item definition of each message reached, and parseLaneSet covers
 * lanes, going deeper through visitChildLaneSet. The only state is the definitions given to the
 * constructor, so walking an unchanged tree again gives the same calls. Single references that are
 * null are skipped, but collections are iterated without null checks. No visited element is
 * remembered, so an element referenced from two places reaches its hook twice.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.standard;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ItemDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.ParticipantBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.PartnerRoleBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.schema.ElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.CallActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;

/**
 * Walks a definitions tree pool by pool and calls a hook for each element met. The hooks do
 * nothing here; subclasses override the ones they need.
 * 
 * Order: the definitions, their imports, then for each collaboration: each pool with its
 * participant and partner role, its interfaces with their operations and messages (each message
 * followed by its item definition and that one's schema element), its process with the lane sets
 * (each lane followed by its flow nodes, then its child lane set) and then the process's sequence
 * flows; after the pools, the collaboration's message flows with their message, source and target.
 */
public class ModelVisitor {

	/**
	 * Only the constructor assigns this field; the walk reads it and never replaces it.
	 */
	private DefinitionsBean defs;

	/**
	 * defs is not checked for null. A null defs is passed to visitDefinitions and then fails with
	 * a NullPointerException at getImports.
	 */
	public ModelVisitor(DefinitionsBean defs) {
		this.defs = defs;
	}

	/**
	 * Entry point of the walk. It declares Exception because visitDefinitions, visitImport and the
	 * three message-flow hooks may throw. An exception from any hook ends the walk there, and the
	 * remaining elements are not visited.
	 */
	public void visitDefinitionsByPools() throws Exception {
		visitDefinitions(defs);
		for (ImportBean importBean : defs.getImports())
			visitImport(importBean);
		// Each collaboration is finished, pools first and then message flows, before the next one
		// starts.
		for (CollaborationBean collaboration : defs.getCollaborations()) {
			visitCollaboration(collaboration);
			for (PoolBean pool : collaboration.getPools())
				parsePool(pool);
			// Message flows come after all pools of this collaboration. A source or target that
			// sits in one of those pools has therefore already reached its own hook.
			for (MessageFlowBean messageFlow : collaboration.getMessageFlows()) {
				visitMessageFlow(messageFlow);
				// The message hook runs before the message's item definition, in the same order
				// that parsePool uses for operation messages.
				if (messageFlow.getMessage() != null) {
					visitMessageFlowMessage(messageFlow.getMessage());
					parseItemDefinition(messageFlow.getMessage());
				}
				if (messageFlow.getSource() != null)
					visitMessageFlowSource(messageFlow.getSource());
				if (messageFlow.getTarget() != null)
					visitMessageFlowTarget(messageFlow.getTarget());
			}
		}
	}

	/**
	 * Declares no checked exception because none of the hooks it calls declares one.
	 */
	private void parsePool(PoolBean pool) {
		visitPool(pool);
		// A pool with no participant skips both participant hooks but still walks its interfaces
		// and its process.
		ParticipantBean participant = pool.getParticipant();
		if (participant != null) {
			visitParticipant(participant);
			if (participant.getPartnerRole() != null)
				visitParticipantRole(participant.getPartnerRole());
		}
		for (InterfaceBean itf : pool.getInterfaces()) {
			visitPoolInterface(itf);
			for (OperationBean operation : itf.getOperations()) {
				visitOperation(operation);
				// For each operation the order is input message, output message, then the error
				// messages, each followed at once by its item definition when that is set. For
				// example, input A and errors E1 and E2 give visitOperation, in(A), item(A),
				// error(E1), item(E1), error(E2), item(E2).
				if (operation.getMessageIn() != null) {
					visitOperationMessageIn(operation.getMessageIn(), operation);
					parseItemDefinition(operation.getMessageIn());
				}
				if (operation.getMessageOut() != null) {
					visitOperationMessageOut(operation.getMessageOut(), operation);
					parseItemDefinition(operation.getMessageOut());
				}
				for (MessageBean error : operation.getErrorMessages()) {
					visitOperationErrorMessage(error, operation);
					parseItemDefinition(error);
				}
			}
		}
		// The process is reached after all interfaces. A pool with no process ends once its
		// interfaces are done.
		ProcessBean process = pool.getProcess();
		if (process != null) {
			visitPoolProcess(process);
			// visitLaneSet fires only for the process's own lane sets, and nested sets reach
			// visitChildLaneSet instead. A subclass that counts every lane set must therefore
			// override both.
			for (LaneSetBean laneSet : process.getLaneSets()) {
				visitLaneSet(laneSet);
				parseLaneSet(laneSet);
			}
			// Sequence flows come after every lane set of the process. Nodes that sit in its lanes
			// have already been visited by the time a flow reaches its hook.
			for (SequenceFlowBean flow : process.getSequenceFlows())
				visitSequenceFlow(flow);
		}
	}

	/**
	 * message must be non-null, since getItemDefinition is called on it without a check.
	 */
	private void parseItemDefinition(MessageBean message) {
		ItemDefinitionBean itemDefinition = message.getItemDefinition();
		if (itemDefinition != null) {
			visitItemDefinition(itemDefinition);
			if (itemDefinition.getElement() != null)
				visitItemDefinitionElement(itemDefinition.getElement(), itemDefinition);
		}
	}

	/**
	 * Visits each lane, the flow nodes it holds, then its child lane set.
	 */
	protected void parseLaneSet(LaneSetBean laneSet) {
		// Depth-first: a lane's nodes and its whole child lane set are walked before the next lane
		// starts.
		for (LaneBean lane : laneSet.getLanes()) {
			visitLane(lane);
			for (FlowNodeBean node : lane.getFlowNodes()) {
				// The chain takes the first type that matches. A node whose class is a subclass of
				// more than one listed type reaches only the earliest hook in this order, and a
				// node that matches none reaches no hook.
				if (node instanceof StartEventBean)
					visitStartEvent((StartEventBean) node);
				else if (node instanceof TaskBean)
					visitTask((TaskBean) node);
				else if (node instanceof GatewayBean)
					visitGateway((GatewayBean) node);
				else if (node instanceof EndEventBean)
					visitEndEvent((EndEventBean) node);
				else if (node instanceof IntermediateCatchEventBean)
					visitIntermediateCatchEvent((IntermediateCatchEventBean) node);
				else if (node instanceof IntermediateThrowEventBean)
					visitIntermediateThrowEvent((IntermediateThrowEventBean) node);
				else if (node instanceof CallActivityBean)
					visitCallActivity((CallActivityBean) node);
				else if (node instanceof DataObjectBean)
					visitDataObject((DataObjectBean) node);
			}
			// Going deeper through the overridable hook lets a subclass stop or wrap the descent.
			// The nesting must end, because a lane set reachable from its own lanes would recurse
			// without end.
			if (lane.getChildLaneSet() != null)
				visitChildLaneSet(lane.getChildLaneSet());
		}
	}

	/**
	 * Called once, before any other hook, with the same object the constructor took.
	 */
	public void visitDefinitions(DefinitionsBean defs) throws Exception {
	}

	public void visitImport(ImportBean importBean) throws Exception {
	}

	public void visitItemDefinition(ItemDefinitionBean itemDefinition) {
	}

	public void visitItemDefinitionElement(ElementBean element, ItemDefinitionBean itemDefinition) {
	}

	public void visitCollaboration(CollaborationBean collaboration) {
	}

	public void visitPool(PoolBean pool) {
	}

	public void visitParticipant(ParticipantBean participant) {
	}

	public void visitParticipantRole(PartnerRoleBean partnerRole) {
	}

	public void visitPoolInterface(InterfaceBean itf) {
	}

	public void visitOperation(OperationBean operation) {
	}

	public void visitOperationMessageIn(MessageBean message, OperationBean operation) {
	}

	public void visitOperationMessageOut(MessageBean message, OperationBean operation) {
	}

	public void visitOperationErrorMessage(MessageBean message, OperationBean operation) {
	}

	public void visitPoolProcess(ProcessBean process) {
	}

	public void visitLaneSet(LaneSetBean laneSet) {
	}

	/**
	 * Walks the child lane set; an override that replaces this walks it with parseLaneSet.
	 */
	public void visitChildLaneSet(LaneSetBean laneSet) {
		parseLaneSet(laneSet);
	}

	public void visitLane(LaneBean lane) {
	}

	public void visitStartEvent(StartEventBean startEvent) {
	}

	public void visitTask(TaskBean task) {
	}

	public void visitGateway(GatewayBean gateway) {
	}

	public void visitEndEvent(EndEventBean endEvent) {
	}

	public void visitIntermediateCatchEvent(IntermediateCatchEventBean event) {
	}

	public void visitIntermediateThrowEvent(IntermediateThrowEventBean event) {
	}

	public void visitCallActivity(CallActivityBean callActivity) {
	}

	/**
	 * Also visits the data inputs and outputs, which are data objects.
	 */
	public void visitDataObject(DataObjectBean dataObject) {
	}

	public void visitSequenceFlow(SequenceFlowBean sequenceFlow) {
	}

	public void visitMessageFlow(MessageFlowBean messageFlow) {
	}

	/**
	 * Gets only non-null messages, because the caller checks before this call and before the
	 * item-definition walk that follows it.
	 */
	public void visitMessageFlowMessage(MessageBean message) throws Exception {
	}

	public void visitMessageFlowSource(BaseElementBean source) throws Exception {
	}

	public void visitMessageFlowTarget(BaseElementBean target) throws Exception {
	}
}
