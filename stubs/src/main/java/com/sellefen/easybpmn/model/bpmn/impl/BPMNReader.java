// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.impl;

import static com.sellefen.easybpmn.model.bpmn.impl.BPMNWriter.EXT;
import static com.sellefen.easybpmn.model.bpmn.impl.BPMNWriter.MODEL;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.ItemDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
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
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a BPMN 2.0 definitions document into a model: imports, item definitions, messages,
 * partner roles, interfaces, collaborations and processes with lanes, tasks, call activities,
 * start, intermediate and end events, exclusive, parallel and event-based gateways, data objects,
 * data inputs and outputs (in the io specification or not), data associations and sequence flows.
 * Other elements are skipped. A sequence flow goes to the lane of its source.
 */
public class BPMNReader {
	private final Map<String, BPMNElement> ids = new HashMap<String, BPMNElement>();
	/** The data that each data association of the process read last names, found once all are read. */
	private final Map<DataAssociation, String> dataRefs = new HashMap<DataAssociation, String>();
	private String targetNamespace;

	public Definitions read(URL url) throws BPMNException {
		Element root;
		try (InputStream in = url.openStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new BPMNException("Could not read " + url + ": " + e.getMessage(), e);
		}
		if (!MODEL.equals(root.getNamespaceURI()) || !"definitions".equals(root.getLocalName())) {
			throw new BPMNException(url + " is not a BPMN 2.0 definitions document");
		}
		ids.clear();
		return readDefinitions(root);
	}

	private Definitions readDefinitions(Element root) {
		Definitions defs = base(new Definitions(), root);
		targetNamespace = attr(root, "targetNamespace");
		defs.setTargetNamespace(targetNamespace);
		defs.setTypeLanguage(attr(root, "typeLanguage"));
		defs.setExpressionLanguage(attr(root, "expressionLanguage"));
		for (Element x : children(root, "import")) {
			Import i = base(defs.newImport(), x);
			i.setImportType(uri(attr(x, "importType")));
			i.setLocation(uri(attr(x, "location")));
			i.setNamespace(uri(attr(x, "namespace")));
			defs.addImport(i);
		}
		for (Element x : children(root, "itemDefinition")) {
			ItemDefinition item = base(new ItemDefinition(), x);
			item.setCollection("true".equals(attr(x, "isCollection")));
			String kind = attr(x, "itemKind");
			item.setItemKind(kind == null ? null : "Physical".equals(kind) ? TItemKind.PHYSICAL : TItemKind.INFORMATION);
			String ref = attr(x, "structureRef");
			if (ref != null) {
				int colon = ref.indexOf(':');
				String ns = colon < 0 ? null : x.lookupNamespaceURI(ref.substring(0, colon));
				item.setStructureRef(new QName(ns == null ? "" : ns, ref.substring(colon + 1)));
			}
		}
		for (Element x : children(root, "message")) {
			Message m = base(defs.newMessage(), x);
			m.setItemDefinition(ref(attr(x, "itemRef"), ItemDefinition.class));
			defs.addMessage(m);
		}
		for (Element x : children(root, "interface")) {
			Interface itf = base(defs.newInterface(), x);
			for (Element o : children(x, "operation")) {
				Operation op = base(itf.newOperation(), o);
				op.setMessageIn(refChild(o, "inMessageRef", Message.class));
				op.setMessageOut(refChild(o, "outMessageRef", Message.class));
				for (Element e : children(o, "errorRef")) {
					Message error = ref(e.getTextContent(), Message.class);
					if (error != null) {
						op.addErrorMessage(error);
					}
				}
				itf.addOperation(op);
			}
			defs.addInterface(itf);
		}
		for (Element x : children(root, "process")) {
			defs.addProcess(readProcess(x));
		}
		for (Element x : children(root, "collaboration")) {
			defs.addCollaboration(readCollaboration(x));
		}
		for (Element x : children(root, "partnerRole")) {
			PartnerRole pr = base(defs.newPartnerRole(), x);
			for (Element p : children(x, "participantRef")) {
				Pool pool = ref(p.getTextContent(), Pool.class);
				if (pool != null) {
					pool.getParticipant().setPartnerRole(pr);
				}
			}
			defs.addPartnerRole(pr);
		}
		return defs;
	}

	private Collaboration readCollaboration(Element x) {
		Collaboration c = base(new Collaboration(), x);
		for (Element p : children(x, "participant")) {
			Pool pool = base(c.newPool(), p);
			pool.setProcess(ref(attr(p, "processRef"), Process.class));
			Participant participant = pool.newParticipant();
			participant.setId(pool.getId());
			pool.setParticipant(participant);
			for (Element i : children(p, "interfaceRef")) {
				Interface itf = ref(i.getTextContent(), Interface.class);
				if (itf != null) {
					participant.addInterface(itf);
					if (pool.getInterface() == null) {
						pool.setInterface(itf);
					}
				}
			}
			c.addPool(pool);
		}
		for (Element m : children(x, "messageFlow")) {
			MessageFlow mf = base(c.newMessageFlow(), m);
			mf.setSource(ref(attr(m, "sourceRef"), BPMNElement.class));
			mf.setTarget(ref(attr(m, "targetRef"), BPMNElement.class));
			mf.setMessage(ref(attr(m, "messageRef"), Message.class));
			c.addMessageFlow(mf);
		}
		return c;
	}

	private Process readProcess(Element x) {
		Process p = base(new Process(), x);
		String type = attr(x, "processType");
		if ("Public".equals(type)) {
			p.setProcessType(TProcessType.PUBLIC);
		} else if ("Private".equals(type) || "Executable".equals(type) || "NonExecutable".equals(type)) {
			boolean executable = "Executable".equals(type) || "true".equals(attr(x, "isExecutable"));
			p.setProcessType(executable ? TProcessType.EXECUTABLE : TProcessType.NON_EXECUTABLE);
		} else {
			p.setProcessType(TProcessType.NONE);
		}
		Map<ExclusiveGateway, String> defaults = new HashMap<ExclusiveGateway, String>();
		List<Element> elements = children(x, null);
		for (Element spec : children(x, "ioSpecification")) {
			elements.addAll(0, children(spec, null));
		}
		for (Element e : elements) {
			FlowElement node = readFlowNode(e);
			if (node != null) {
				p.addFlowElement(base(node, e));
			}
			if (node instanceof ExclusiveGateway) {
				defaults.put((ExclusiveGateway) node, attr(e, "default"));
			}
		}
		for (Map.Entry<DataAssociation, String> d : dataRefs.entrySet()) {
			if (d.getKey() instanceof DataInputAssociation) {
				((DataInputAssociation) d.getKey()).setSource(ref(d.getValue(), DataObject.class));
			} else {
				((DataOutputAssociation) d.getKey()).setTarget(ref(d.getValue(), DataObject.class));
			}
		}
		dataRefs.clear();
		for (Element e : children(x, "sequenceFlow")) {
			SequenceFlow sf = base(new SequenceFlow(), e);
			sf.setSourceNode(ref(attr(e, "sourceRef"), FlowElement.class));
			sf.setTargetNode(ref(attr(e, "targetRef"), FlowElement.class));
			for (Element c : children(e, "conditionExpression")) {
				sf.setExpression(expression(c));
			}
			p.addFlowElement(sf);
		}
		for (Map.Entry<ExclusiveGateway, String> d : defaults.entrySet()) {
			d.getKey().setDefault(ref(d.getValue(), FlowElement.class));
		}
		List<Lane> lanes = new ArrayList<Lane>();
		for (Element e : children(x, "laneSet")) {
			LaneSet ls = base(p.newLaneSet(), e);
			readLanes(ls, e, lanes);
			p.addLaneSet(ls);
		}
		for (SequenceFlow sf : p.getSequenceFlows()) {
			for (Lane lane : lanes) {
				if (lane.getFlowElements().contains(sf.getSourceNode())) {
					lane.addSequenceFlow(sf);
					break;
				}
			}
		}
		return p;
	}

	private void readLanes(LaneSet ls, Element x, List<Lane> all) {
		for (Element e : children(x, "lane")) {
			Lane lane = base(ls.newLane(), e);
			for (Element r : children(e, "flowNodeRef")) {
				FlowElement node = ref(r.getTextContent(), FlowElement.class);
				if (node != null) {
					lane.addFlowElement(node);
				}
			}
			for (Element c : children(e, "childLaneSet")) {
				LaneSet child = base(ls.getProcess().newLaneSet(), c);
				lane.setChildLaneSet(child);
				readLanes(child, c, all);
			}
			ls.addLane(lane);
			all.add(lane);
		}
	}

	/** The flow node or data for an event, gateway, task, call activity or data element, else null. */
	private FlowElement readFlowNode(Element x) {
		switch (x.getLocalName()) {
		case "startEvent":
			StartEvent start = new StartEvent();
			for (EventDefinition ed : eventDefinitions(x)) {
				start.addTriggers(ed);
			}
			return start;
		case "endEvent":
			EndEvent end = new EndEvent();
			for (EventDefinition ed : eventDefinitions(x)) {
				end.addResults(ed);
			}
			return end;
		case "intermediateCatchEvent":
			IntermediateCatchEvent catchEvent = new IntermediateCatchEvent();
			for (EventDefinition ed : eventDefinitions(x)) {
				catchEvent.addTriggers(ed);
			}
			return catchEvent;
		case "intermediateThrowEvent":
			IntermediateThrowEvent throwEvent = new IntermediateThrowEvent();
			for (EventDefinition ed : eventDefinitions(x)) {
				throwEvent.addResults(ed);
			}
			return throwEvent;
		case "eventBasedGateway":
			return new EventBasedGateway();
		case "callActivity":
			CallActivity call = new CallActivity();
			String called = attr(x, "calledElement");
			call.setCalledElement(called == null ? null : new QName(namespace(), called.substring(called.indexOf(':') + 1)));
			return call;
		case "dataObject":
			return new DataObject();
		case "dataInput":
			return new DataInput();
		case "dataOutput":
			return new DataOutput();
		case "exclusiveGateway":
			return new ExclusiveGateway();
		case "parallelGateway":
			return new ParallelGateway();
		case "task":
			return dataAssociations(new Task(), x);
		case "serviceTask":
			ServiceTask st = new ServiceTask();
			st.setOperation(ref(attr(x, "operationRef"), Operation.class));
			String service = x.hasAttributeNS(EXT, "serviceName") ? x.getAttributeNS(EXT, "serviceName") : null;
			st.setServiceName(service == null ? null : QName.valueOf(service));
			return dataAssociations(st, x);
		case "sendTask":
			SendTask send = new SendTask();
			send.setOperation(ref(attr(x, "operationRef"), Operation.class));
			send.setMessage(ref(attr(x, "messageRef"), Message.class));
			return dataAssociations(send, x);
		case "receiveTask":
			ReceiveTask receive = new ReceiveTask();
			receive.setOperation(ref(attr(x, "operationRef"), Operation.class));
			receive.setMessage(ref(attr(x, "messageRef"), Message.class));
			receive.setInstanctiate("true".equals(attr(x, "instantiate")));
			return dataAssociations(receive, x);
		default:
			return null;
		}
	}

	private List<EventDefinition> eventDefinitions(Element x) {
		List<EventDefinition> result = new ArrayList<EventDefinition>();
		for (Element e : children(x, "messageEventDefinition")) {
			MessageEventDefinition med = base(new MessageEventDefinition(), e);
			String ref = attr(e, "messageRef");
			if (ref != null) {
				med.setMessageQName(new QName(namespace(), ref.substring(ref.indexOf(':') + 1)));
			}
			result.add(med);
		}
		for (Element e : children(x, "timerEventDefinition")) {
			result.add(base(new TimerEventDefinition(), e));
		}
		for (Element e : children(x, "terminateEventDefinition")) {
			result.add(base(new TerminateEventDefinition(), e));
		}
		return result;
	}

	/** The associations of the task; an input one reads its source, an output one writes its target. */
	private Task dataAssociations(Task t, Element x) {
		for (Element e : children(x, "dataInputAssociation")) {
			DataInputAssociation a = assignements(base(t.newDataInputAssociation(), e), e);
			dataRefs.put(a, children(e, "sourceRef").isEmpty() ? null : children(e, "sourceRef").get(0).getTextContent());
			t.addDataInputAssociation(a);
		}
		for (Element e : children(x, "dataOutputAssociation")) {
			DataOutputAssociation a = assignements(base(t.newDataOutputAssociation(), e), e);
			dataRefs.put(a, children(e, "targetRef").isEmpty() ? null : children(e, "targetRef").get(0).getTextContent());
			t.addDataOutputAssociation(a);
		}
		return t;
	}

	private String namespace() {
		return targetNamespace == null ? "" : targetNamespace;
	}

	private <T extends DataAssociation> T assignements(T association, Element x) {
		for (Element e : children(x, "assignment")) {
			Assignement a = base(association.newAssignement(), e);
			for (Element from : children(e, "from")) {
				a.setFrom(expression(from));
				a.setLanguage(attr(from, "language"));
			}
			for (Element to : children(e, "to")) {
				a.setTo(expression(to));
			}
			association.addAssignement(a);
		}
		return association;
	}

	private Expression expression(Element x) {
		Expression e = base(new Expression(), x);
		e.setContent(x.getTextContent());
		return e;
	}

	/** Sets the id, name and documentation of the element from the XML element and records its id. */
	private <T extends BPMNElement> T base(T e, Element x) {
		if (x.hasAttribute("id")) {
			e.setId(x.getAttribute("id"));
		}
		e.setName(attr(x, "name"));
		for (Element d : children(x, "documentation")) {
			e.setDocumentation(e.createDocumentation());
			e.getDocumentation().setContent(d.getTextContent());
		}
		ids.put(e.getId(), e);
		return e;
	}

	/** The element of the given type that has the id of the reference (a prefix is ignored), or null. */
	private <T> T ref(String reference, Class<T> type) {
		if (reference == null) {
			return null;
		}
		BPMNElement e = ids.get(reference.trim().substring(reference.trim().indexOf(':') + 1));
		return type.isInstance(e) ? type.cast(e) : null;
	}

	private <T> T refChild(Element x, String tag, Class<T> type) {
		List<Element> refs = children(x, tag);
		return refs.isEmpty() ? null : ref(refs.get(0).getTextContent(), type);
	}

	/** The child elements in the BPMN model namespace with the given local name (any name for null). */
	private static List<Element> children(Element x, String localName) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = x.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && MODEL.equals(n.getNamespaceURI())
					&& (localName == null || localName.equals(n.getLocalName()))) {
				result.add((Element) n);
			}
		}
		return result;
	}

	private static String attr(Element x, String name) {
		return x.hasAttribute(name) ? x.getAttribute(name) : null;
	}

	private static URI uri(String value) {
		return value == null ? null : URI.create(value);
	}
}
