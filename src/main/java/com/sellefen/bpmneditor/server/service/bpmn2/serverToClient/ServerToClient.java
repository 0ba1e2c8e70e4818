/*
 * Turns a parsed BPMN 2.0 model into the editor's bean tree. It copies imports, messages and
 * interface operations first, then each collaboration with its pools and processes, then any
 * process that no pool shows. Each element passed through base is recorded by id, so messages,
 * operations and interfaces are shared and nodes already built are skipped. Links that may point
 * at elements not yet built (the data of data associations, the targets of call activities) are
 * queued and resolved after all processes. Message flows come last for the same reason.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.serverToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.common.ICallableElementBean;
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
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BPMNElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.ImportBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.CallActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.AssignementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.ExpressionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.EventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.TerminateEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.TimerEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.EventBasedGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.CallActivity;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Assignement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInput;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataObject;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutput;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateCatchEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateThrowEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.TerminateEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.TimerEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.EventBasedGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.jaxb.TItemKind;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the editor beans from a BPMN 2.0 model, the reverse of BeanModelAdapter: each process
 * is held by its pool (a process that no pool shows gets a pool of its own) and is listed in the
 * definitions' processes; its flow nodes are held by their lanes (nodes of no lane go to the first
 * lane, made when the process has none), its sequence flows by the process.
 */
public class ServerToClient {

	/** The beans made so far, by id, so that each model element gives one bean. */
	private final Map<String, BaseElementBean> beans = new HashMap<String, BaseElementBean>();
	/** The data of each data association and the called element's id of each call activity, found at the end. */
	private final Map<DataAssociationBean, DataObject> dataRefs = new HashMap<DataAssociationBean, DataObject>();
	private final Map<CallActivityBean, String> calls = new HashMap<CallActivityBean, String>();

	/**
	 * A fresh instance per call keeps the id map and the queued links of one model out of the next
	 * one.
	 */
	public static DefinitionsBean adapt(Definitions defs) throws Exception {
		return new ServerToClient().adaptDefinitions(defs);
	}

	private DefinitionsBean adaptDefinitions(Definitions defs) {
		DefinitionsBean res = base(new DefinitionsBean(), defs);
		res.setName(defs.getName());
		res.setTargetNamespace(defs.getTargetNamespace());
		res.setTypeLanguage(defs.getTypeLanguage());
		res.setExpressionLanguage(defs.getExpressionLanguage());
		// Imports go through documentation rather than base, so an ImportBean gets no id and no
		// entry in beans.
		for (Import i : defs.getImports()) {
			ImportBean ib = documentation(new ImportBean(), i);
			ib.setImportType(string(i.getImportType()));
			ib.setLocation(string(i.getLocation()));
			ib.setNamespace(string(i.getNamespace()));
			res.getImports().add(ib);
		}
		// Messages are built first, so operations, tasks and message flows built later receive
		// these same MessageBean objects through message's id lookup.
		for (Message m : defs.getMessages()) {
			res.getMessages().add(message(m));
		}
		// The operations of every interface are flattened into one list. The interfaces get no
		// bean here, so a pool's interface is built later by interfaceBean, and it reuses the
		// operation beans made here.
		for (Interface itf : defs.getInterfaces()) {
			for (Operation op : itf.getOperations()) {
				res.getOperations().add(operation(op));
			}
		}
		for (Collaboration c : defs.getCollaborations()) {
			CollaborationBean cb = base(new CollaborationBean(), c);
			cb.setName(c.getName());
			for (Pool pool : c.getPools()) {
				PoolBean pb = base(new PoolBean(), pool);
				pb.setName(pool.getName());
				// The participant is filled in by hand rather than through base. It takes the
				// element's id but no documentation and is not recorded in beans; its partner
				// role, built through base, is recorded.
				if (pool.getParticipant() != null) {
					ParticipantBean participant = new ParticipantBean();
					participant.setId(pool.getParticipant().getId());
					participant.setName(pool.getParticipant().getName());
					if (pool.getParticipant().getPartnerRole() != null) {
						PartnerRoleBean role = base(new PartnerRoleBean(), pool.getParticipant().getPartnerRole());
						role.setName(pool.getParticipant().getPartnerRole().getName());
						participant.setPartnerRole(role);
					}
					pb.setParticipant(participant);
				}
				if (pool.getInterface() != null) {
					// interfaceBean returns the bean already made for an interface with the same
					// id, so pools that share an interface share one InterfaceBean.
					pb.getInterfaces().add(interfaceBean(pool.getInterface()));
				}
				if (pool.getProcess() != null) {
					// process also appends the ProcessBean to the definitions' processes and
					// records its id, which is how the loop below knows that this process already
					// has a pool.
					pb.setProcess(process(pool.getProcess(), res));
				}
				cb.getPools().add(pb);
			}
			res.getCollaborations().add(cb);
		}
		// For example, take processes A and B and one collaboration whose only pool shows A: A is
		// skipped, and B gets a pool with id B_pool in that collaboration. With no collaboration
		// at all, the first such process makes one with id <definitions id>_collaboration, and
		// later processes reuse it.
		for (Process p : defs.getProcesses()) {
			if (!beans.containsKey(p.getId())) {
				if (res.getCollaborations().isEmpty()) {
					CollaborationBean cb = new CollaborationBean();
					cb.setId(defs.getId() + "_collaboration");
					res.getCollaborations().add(cb);
				}
				// This pool is not passed through base, so it has no documentation and no entry in
				// beans.
				PoolBean pb = new PoolBean();
				pb.setId(p.getId() + "_pool");
				pb.setName(p.getName());
				pb.setProcess(process(p, res));
				res.getCollaborations().get(0).getPools().add(pb);
			}
		}
		// The data and called elements, when every element has its bean; then the message flows.
		for (Map.Entry<DataAssociationBean, DataObject> d : dataRefs.entrySet()) {
			// If no bean was made for the data object, bean returns null and the association's
			// source or target is set to null.
			DataObjectBean data = (DataObjectBean) bean(d.getValue());
			// Every association queued here comes from task, which queues only input and output
			// associations, so anything that is not an input association is an output one.
			if (d.getKey() instanceof DataInputAssociationBean) {
				((DataInputAssociationBean) d.getKey()).setSource(data);
			} else {
				((DataOutputAssociationBean) d.getKey()).setTarget(data);
			}
		}
		// The called element is looked up by its bare id among all beans. If no bean has that id,
		// or that bean is not an ICallableElementBean, the call activity keeps no called element.
		for (Map.Entry<CallActivityBean, String> c : calls.entrySet()) {
			if (beans.get(c.getValue()) instanceof ICallableElementBean) {
				c.getKey().setCalledElement((ICallableElementBean) beans.get(c.getValue()));
			}
		}
		// The index pairs model collaboration i with bean collaboration i. The beans were added in
		// model order above, and a collaboration is made up only when the model has none, in which
		// case this loop does not run.
		for (int i = 0; i < defs.getCollaborations().size(); i++) {
			for (MessageFlow mf : defs.getCollaborations().get(i).getMessageFlows()) {
				// A flow whose source or target has no bean, such as an element of a kind flowNode
				// ignores, is left out.
				if (bean(mf.getSource()) == null || bean(mf.getTarget()) == null) {
					continue;
				}
				MessageFlowBean mfb = base(new MessageFlowBean(), mf);
				mfb.setName(mf.getName());
				// message returns the existing MessageBean when this message was already built,
				// for example from the definitions' message list, and null for a flow without a
				// message.
				mfb.setMessage(message(mf.getMessage()));
				mfb.setSource(bean(mf.getSource()));
				mfb.setTarget(bean(mf.getTarget()));
				res.getCollaborations().get(i).getMessageFlows().add(mfb);
			}
		}
		return res;
	}

	/**
	 * Lane sets are built first, so nodes listed in lanes get their beans and their place there.
	 * The loop over flow elements then places only the nodes no lane listed. Sequence flows come
	 * last because both of their ends must already have beans.
	 */
	private ProcessBean process(Process p, DefinitionsBean defs) {
		ProcessBean pb = base(new ProcessBean(), p);
		pb.setName(p.getName());
		if (p.getProcessType() != null) {
			// The process type maps to the Constants.ProcessTypes constant of the same name;
			// valueOf throws IllegalArgumentException if no constant has that name.
			pb.setType(Constants.ProcessTypes.valueOf(p.getProcessType().name()));
		}
		defs.getProcesses().add(pb);
		for (LaneSet ls : p.getLaneSets()) {
			pb.getLaneSets().add(laneSet(ls));
		}
		LaneBean firstLane = null;
		for (FlowElement fe : p.getFlowElements()) {
			// An id already in beans means a lane or an earlier step built this node, so skipping
			// it keeps each node in one lane.
			if (fe instanceof SequenceFlow || beans.containsKey(fe.getId())) {
				continue;
			}
			FlowNodeBean node = flowNode(fe);
			if (node == null) {
				continue;
			}
			// The default lane is found only when a node needs it, so a process whose nodes all
			// sit in lanes gets no extra lane set or lane. For process p1 with no lane sets, the
			// first node no lane lists creates lane set p1_laneSet holding lane p1_lane. If the
			// first lane set exists but has no lanes, lane p1_lane is added to it.
			if (firstLane == null) {
				if (pb.getLaneSets().isEmpty()) {
					// The made-up lane set and lane are not passed through base, so they are not
					// recorded in beans and have no documentation.
					LaneSetBean ls = new LaneSetBean();
					ls.setId(p.getId() + "_laneSet");
					pb.getLaneSets().add(ls);
				}
				if (pb.getLaneSets().get(0).getLanes().isEmpty()) {
					LaneBean lane = new LaneBean();
					lane.setId(p.getId() + "_lane");
					pb.getLaneSets().get(0).getLanes().add(lane);
				}
				// Only the first lane of the first lane set serves as the default; child lanes are
				// never used for it.
				firstLane = pb.getLaneSets().get(0).getLanes().get(0);
			}
			firstLane.getFlowNodes().add(node);
		}
		for (SequenceFlow sf : p.getSequenceFlows()) {
			// A flow from or to an element that the beans cannot hold is left out with it.
			if (bean(sf.getSourceNode()) == null || bean(sf.getTargetNode()) == null) {
				continue;
			}
			SequenceFlowBean sfb = base(new SequenceFlowBean(), sf);
			sfb.setName(sf.getName());
			sfb.setSourceNode((FlowNodeBean) bean(sf.getSourceNode()));
			sfb.setTargetNode((FlowNodeBean) bean(sf.getTargetNode()));
			sfb.setExpression(expression(sf.getExpression()));
			pb.getSequenceFlows().add(sfb);
		}
		return pb;
	}

	/**
	 * Lanes are filled recursively. A lane's own elements are handled before its child lane set,
	 * so an element listed both in a lane and in one of its child lanes lands in the parent lane
	 * only.
	 */
	private LaneSetBean laneSet(LaneSet ls) {
		LaneSetBean lsb = base(new LaneSetBean(), ls);
		for (Lane lane : ls.getLanes()) {
			LaneBean lb = base(new LaneBean(), lane);
			lb.setName(lane.getName());
			for (FlowElement fe : lane.getFlowElements()) {
				// An element already built, or of a kind that flowNode returns null for, is not
				// added to this lane.
				FlowNodeBean node = beans.containsKey(fe.getId()) ? null : flowNode(fe);
				if (node != null) {
					lb.getFlowNodes().add(node);
				}
			}
			if (lane.getChildLaneSet() != null) {
				lb.setChildLaneSet(laneSet(lane.getChildLaneSet()));
			}
			lsb.getLanes().add(lb);
		}
		return lsb;
	}

	/** The bean of an event, task, call activity, gateway or data, else null. */
	private FlowNodeBean flowNode(FlowElement fe) {
		// The checks run in this order and the first match wins. Tasks are matched last, after
		// call activities and data, and task then picks the task subtype.
		FlowNodeBean res;
		if (fe instanceof StartEvent) {
			StartEventBean se = new StartEventBean();
			eventDefinitions(((StartEvent) fe).getTriggers(), se.getTriggers());
			res = se;
		} else if (fe instanceof EndEvent) {
			EndEventBean ee = new EndEventBean();
			eventDefinitions(((EndEvent) fe).getResults(), ee.getResults());
			res = ee;
		} else if (fe instanceof ExclusiveGateway) {
			res = new ExclusiveGatewayBean();
		} else if (fe instanceof ParallelGateway) {
			res = new ParallelGatewayBean();
		} else if (fe instanceof EventBasedGateway) {
			res = new EventBasedGatewayBean();
		} else if (fe instanceof IntermediateCatchEvent) {
			IntermediateCatchEventBean ce = new IntermediateCatchEventBean();
			eventDefinitions(((IntermediateCatchEvent) fe).getTriggers(), ce.getTriggers());
			res = ce;
		} else if (fe instanceof IntermediateThrowEvent) {
			IntermediateThrowEventBean te = new IntermediateThrowEventBean();
			eventDefinitions(((IntermediateThrowEvent) fe).getResults(), te.getResults());
			res = te;
		} else if (fe instanceof CallActivity) {
			CallActivityBean ca = new CallActivityBean();
			if (((CallActivity) fe).getCalledElement() != null) {
				// Only the local part of the called element's qualified name is kept, so the later
				// lookup matches a bean by that bare id, whatever namespace the name had.
				calls.put(ca, ((CallActivity) fe).getCalledElement().getLocalPart());
			}
			res = ca;
		} else if (fe instanceof DataInput) {
			res = new DataInputBean();
		} else if (fe instanceof DataOutput) {
			res = new DataOutputBean();
		} else if (fe instanceof DataObject) {
			res = new DataObjectBean();
		} else if (fe instanceof Task) {
			res = task((Task) fe);
		} else {
			// An element of an unhandled kind gets no bean, so sequence flows and message flows
			// that touch it are dropped later.
			return null;
		}
		// base runs last, so only an element of a handled kind is recorded in beans.
		res.setName(fe.getName());
		return base(res, fe);
	}

	private TaskBean task(Task t) {
		TaskBean res;
		// The subtypes are checked before the plain TaskBean fallback. message and operation hand
		// back beans already built for the same ids.
		if (t instanceof ServiceTask) {
			ServiceTaskBean st = new ServiceTaskBean();
			st.setServiceName(string(((ServiceTask) t).getServiceName()));
			st.setOperation(operation(((ServiceTask) t).getOperation()));
			res = st;
		} else if (t instanceof SendTask) {
			SendTaskBean st = new SendTaskBean();
			st.setMessage(message(((SendTask) t).getMessage()));
			st.setOperation(operation(((SendTask) t).getOperation()));
			res = st;
		} else if (t instanceof ReceiveTask) {
			ReceiveTaskBean rt = new ReceiveTaskBean();
			rt.setMessage(message(((ReceiveTask) t).getMessage()));
			rt.setOperation(operation(((ReceiveTask) t).getOperation()));
			rt.setInstanciate(((ReceiveTask) t).isInstanciate());
			res = rt;
		} else {
			res = new TaskBean();
		}
		// Input associations queue their source data and output associations their target data;
		// adaptDefinitions attaches both once every element has its bean.
		for (DataInputAssociation da : t.getDataInputAssociations()) {
			res.getDataInputAssociations().add(assignements(new DataInputAssociationBean(), da, da.getSource()));
		}
		for (DataOutputAssociation da : t.getDataOutputAssociations()) {
			res.getDataOutputAssociations().add(assignements(new DataOutputAssociationBean(), da, da.getTarget()));
		}
		return res;
	}

	/**
	 * The data object is only queued, because its bean may not exist yet; it can come later in the
	 * process's flow elements or sit in another lane. With null data nothing is queued, and the
	 * association keeps no source or target.
	 */
	private <T extends DataAssociationBean> T assignements(T bean, DataAssociation da, DataObject data) {
		base(bean, da);
		if (data != null) {
			dataRefs.put(bean, data);
		}
		for (Assignement a : da.getAssignements()) {
			AssignementBean ab = base(new AssignementBean(), a);
			ab.setLanguage(a.getLanguage());
			ab.setFrom(expression(a.getFrom()));
			ab.setTo(expression(a.getTo()));
			bean.getAssignements().add(ab);
		}
		return bean;
	}

	/**
	 * Only message, timer and terminate definitions are copied; any other kind is left out of the
	 * bean's list. A message definition keeps just the local part of its message name.
	 */
	private void eventDefinitions(List<EventDefinition> definitions, List<EventDefinitionBean> res) {
		for (EventDefinition ed : definitions) {
			if (ed instanceof MessageEventDefinition) {
				MessageEventDefinitionBean med = base(new MessageEventDefinitionBean(), ed);
				if (((MessageEventDefinition) ed).getMessageQName() != null) {
					med.setMessageQName(((MessageEventDefinition) ed).getMessageQName().getLocalPart());
				}
				res.add(med);
			} else if (ed instanceof TimerEventDefinition) {
				res.add(base(new TimerEventDefinitionBean(), ed));
			} else if (ed instanceof TerminateEventDefinition) {
				res.add(base(new TerminateEventDefinitionBean(), ed));
			}
		}
	}

	/**
	 * A second call for the same interface id returns the first bean unchanged, without adding its
	 * operations again.
	 */
	private InterfaceBean interfaceBean(Interface itf) {
		if (beans.containsKey(itf.getId())) {
			return (InterfaceBean) beans.get(itf.getId());
		}
		InterfaceBean res = base(new InterfaceBean(), itf);
		res.setName(itf.getName());
		for (Operation op : itf.getOperations()) {
			res.getOperations().add(operation(op));
		}
		return res;
	}

	/**
	 * Null gives null. An operation already built, for example from the definitions' interfaces,
	 * is returned as it is, so every reference to one operation shares one bean.
	 */
	private OperationBean operation(Operation op) {
		if (op == null || beans.containsKey(op.getId())) {
			return op == null ? null : (OperationBean) beans.get(op.getId());
		}
		OperationBean res = base(new OperationBean(), op);
		res.setName(op.getName());
		res.setMessageIn(message(op.getMessageIn()));
		res.setMessageOut(message(op.getMessageOut()));
		for (Message error : op.getErrorMessages()) {
			res.getErrorMessages().add(message(error));
		}
		return res;
	}

	/**
	 * As with operations, null gives null, and a message already built is shared rather than built
	 * again.
	 */
	private MessageBean message(Message m) {
		if (m == null || beans.containsKey(m.getId())) {
			return m == null ? null : (MessageBean) beans.get(m.getId());
		}
		MessageBean res = base(new MessageBean(), m);
		res.setName(m.getName());
		if (m.getItemDefinition() != null) {
			// The item definition goes through base, so it is recorded by id as well.
			ItemDefinitionBean item = base(new ItemDefinitionBean(), m.getItemDefinition());
			item.setCollection(m.getItemDefinition().isCollection());
			TItemKind kind = m.getItemDefinition().getItemKind();
			// A model item kind maps to the Constants.ItemKind constant of the same name; valueOf
			// throws IllegalArgumentException if no constant has that name.
			item.setItemKind(kind == null ? null : Constants.ItemKind.valueOf(kind.name()));
			res.setItemDefinition(item);
		}
		return res;
	}

	private ExpressionBean expression(Expression e) {
		if (e == null) {
			return null;
		}
		ExpressionBean res = base(new ExpressionBean(), e);
		res.setContent(e.getContent());
		return res;
	}

	/**
	 * Looks a bean up by the model element's id. It returns null for a null element or for one
	 * that got no bean.
	 */
	private BaseElementBean bean(BPMNElement e) {
		return e == null ? null : beans.get(e.getId());
	}

	/** Gives the bean the id and documentation of the element, and records it by id. */
	private <T extends BaseElementBean> T base(T bean, BPMNElement e) {
		bean.setId(e.getId());
		// A later bean with the same id replaces this entry, so bean and the reuse checks then
		// return the newer one.
		beans.put(e.getId(), bean);
		return documentation(bean, e);
	}

	private static <T extends BPMNElementBean> T documentation(T bean, BPMNElement e) {
		// Without documentation, the bean's documentation is left as it was.
		if (e.getDocumentation() != null) {
			bean.setDocumentation(e.getDocumentation().getContent());
		}
		return bean;
	}

	/**
	 * Turns whatever value the model gives (import type, location, namespace or service name) into
	 * its text form, keeping null as null.
	 */
	private static String string(Object o) {
		return o == null ? null : o.toString();
	}
}
