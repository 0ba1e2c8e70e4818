// Stand-in for the easybpmn BPMN 2.0 model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.model.bpmn.impl;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.ItemDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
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

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a model as a BPMN 2.0 definitions document. References are written as plain ids. A pool
 * is a participant with the pool's id; the service name of a service task, which BPMN 2.0 lacks, is
 * an extension attribute.
 */
public class BPMNWriter {
	public static final String MODEL = "http://www.omg.org/spec/BPMN/20100524/MODEL";
	public static final String EXT = "urn:bpmneditor:extensions";

	public Document getDocument(Definitions defs) throws BPMNException {
		Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new BPMNException(e.getMessage(), e);
		}
		Element root = doc.createElementNS(MODEL, "definitions");
		doc.appendChild(root);
		base(root, defs);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns", MODEL);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
		root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ext", EXT);
		attr(root, "targetNamespace", defs.getTargetNamespace());
		attr(root, "typeLanguage", defs.getTypeLanguage());
		attr(root, "expressionLanguage", defs.getExpressionLanguage());

		for (Import i : defs.getImports()) {
			Element x = child(root, "import", i);
			attr(x, "importType", i.getImportType());
			attr(x, "location", i.getLocation());
			attr(x, "namespace", i.getNamespace());
		}
		Set<ItemDefinition> items = new LinkedHashSet<ItemDefinition>();
		for (Message m : defs.getMessages()) {
			if (m.getItemDefinition() != null) {
				items.add(m.getItemDefinition());
			}
		}
		for (ItemDefinition item : items) {
			Element x = child(root, "itemDefinition", item);
			QName ref = item.getStructureRef();
			if (ref != null && !ref.getNamespaceURI().isEmpty()) {
				x.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:sr", ref.getNamespaceURI());
				attr(x, "structureRef", "sr:" + ref.getLocalPart());
			} else if (ref != null) {
				attr(x, "structureRef", ref.getLocalPart());
			}
			attr(x, "isCollection", item.isCollection());
			if (item.getItemKind() != null) {
				attr(x, "itemKind", item.getItemKind() == TItemKind.PHYSICAL ? "Physical" : "Information");
			}
		}
		for (Message m : defs.getMessages()) {
			attr(child(root, "message", m), "itemRef", id(m.getItemDefinition()));
		}
		for (PartnerRole pr : defs.getPartnerRoles()) {
			Element x = child(root, "partnerRole", pr);
			for (Collaboration c : defs.getCollaborations()) {
				for (Pool pool : c.getPools()) {
					if (pool.getParticipant() != null && pool.getParticipant().getPartnerRole() == pr) {
						refChild(x, "participantRef", pool);
					}
				}
			}
		}
		for (Interface itf : defs.getInterfaces()) {
			Element x = child(root, "interface", itf);
			for (Operation op : itf.getOperations()) {
				Element o = child(x, "operation", op);
				refChild(o, "inMessageRef", op.getMessageIn());
				refChild(o, "outMessageRef", op.getMessageOut());
				for (Message error : op.getErrorMessages()) {
					refChild(o, "errorRef", error);
				}
			}
		}
		for (Collaboration c : defs.getCollaborations()) {
			writeCollaboration(root, c);
		}
		for (Process p : defs.getProcesses()) {
			writeProcess(root, p);
		}
		return doc;
	}

	private void writeCollaboration(Element root, Collaboration c) {
		Element x = child(root, "collaboration", c);
		for (Pool pool : c.getPools()) {
			Element p = child(x, "participant", pool);
			attr(p, "processRef", id(pool.getProcess()));
			List<Interface> itfs = new ArrayList<Interface>();
			if (pool.getInterface() != null) {
				itfs.add(pool.getInterface());
			}
			if (pool.getParticipant() != null) {
				for (Interface itf : pool.getParticipant().getInterfaces()) {
					if (!itfs.contains(itf)) {
						itfs.add(itf);
					}
				}
			}
			for (Interface itf : itfs) {
				refChild(p, "interfaceRef", itf);
			}
		}
		for (MessageFlow mf : c.getMessageFlows()) {
			Element m = child(x, "messageFlow", mf);
			attr(m, "sourceRef", id(mf.getSource()));
			attr(m, "targetRef", id(mf.getTarget()));
			attr(m, "messageRef", id(mf.getMessage()));
		}
	}

	private void writeProcess(Element root, Process p) {
		Element x = child(root, "process", p);
		TProcessType type = p.getProcessType();
		if (type != null) {
			attr(x, "processType", type == TProcessType.NONE ? "None" : type == TProcessType.PUBLIC ? "Public" : "Private");
			attr(x, "isExecutable", type == TProcessType.EXECUTABLE);
		}
		// The data inputs and outputs of the process form its io specification.
		List<DataObject> io = new ArrayList<DataObject>();
		for (FlowElement fe : p.getFlowElements()) {
			if (fe instanceof DataInput || fe instanceof DataOutput) {
				io.add((DataObject) fe);
			}
		}
		if (!io.isEmpty()) {
			Element spec = x.getOwnerDocument().createElementNS(MODEL, "ioSpecification");
			x.appendChild(spec);
			for (DataObject d : io) {
				child(spec, d instanceof DataInput ? "dataInput" : "dataOutput", d);
			}
			spec.appendChild(x.getOwnerDocument().createElementNS(MODEL, "inputSet"));
			spec.appendChild(x.getOwnerDocument().createElementNS(MODEL, "outputSet"));
		}
		for (LaneSet ls : p.getLaneSets()) {
			writeLaneSet(x, "laneSet", ls);
		}
		for (FlowElement fe : p.getFlowElements()) {
			writeFlowElement(x, fe);
		}
	}

	private void writeLaneSet(Element parent, String tag, LaneSet ls) {
		Element x = child(parent, tag, ls);
		for (Lane lane : ls.getLanes()) {
			Element l = child(x, "lane", lane);
			for (FlowElement fe : lane.getFlowElements()) {
				if (fe instanceof FlowNode || fe instanceof DataObject) {
					refChild(l, "flowNodeRef", fe);
				}
			}
			if (lane.getChildLaneSet() != null) {
				writeLaneSet(l, "childLaneSet", lane.getChildLaneSet());
			}
		}
	}

	private void writeFlowElement(Element parent, FlowElement fe) {
		if (fe instanceof SequenceFlow) {
			SequenceFlow sf = (SequenceFlow) fe;
			Element x = child(parent, "sequenceFlow", sf);
			attr(x, "sourceRef", id(sf.getSourceNode()));
			attr(x, "targetRef", id(sf.getTargetNode()));
			if (sf.getExpression() != null) {
				expression(x, "conditionExpression", sf.getExpression(), null);
			}
		} else if (fe instanceof StartEvent) {
			eventDefinitions(child(parent, "startEvent", fe), ((StartEvent) fe).getTriggers());
		} else if (fe instanceof EndEvent) {
			eventDefinitions(child(parent, "endEvent", fe), ((EndEvent) fe).getResults());
		} else if (fe instanceof ExclusiveGateway) {
			attr(child(parent, "exclusiveGateway", fe), "default", id(((ExclusiveGateway) fe).getDefault()));
		} else if (fe instanceof ParallelGateway) {
			child(parent, "parallelGateway", fe);
		} else if (fe instanceof EventBasedGateway) {
			child(parent, "eventBasedGateway", fe);
		} else if (fe instanceof IntermediateCatchEvent) {
			eventDefinitions(child(parent, "intermediateCatchEvent", fe), ((IntermediateCatchEvent) fe).getTriggers());
		} else if (fe instanceof IntermediateThrowEvent) {
			eventDefinitions(child(parent, "intermediateThrowEvent", fe), ((IntermediateThrowEvent) fe).getResults());
		} else if (fe instanceof CallActivity) {
			QName called = ((CallActivity) fe).getCalledElement();
			attr(child(parent, "callActivity", fe), "calledElement", called == null ? null : called.getLocalPart());
		} else if (fe instanceof DataObject && !(fe instanceof DataInput || fe instanceof DataOutput)) {
			child(parent, "dataObject", fe);
		} else if (fe instanceof Task) {
			writeTask(parent, (Task) fe);
		}
	}

	private void writeTask(Element parent, Task t) {
		Element x;
		if (t instanceof ServiceTask) {
			ServiceTask st = (ServiceTask) t;
			x = child(parent, "serviceTask", t);
			attr(x, "operationRef", id(st.getOperation()));
			if (st.getServiceName() != null) {
				x.setAttributeNS(EXT, "ext:serviceName", st.getServiceName().toString());
			}
		} else if (t instanceof SendTask) {
			x = child(parent, "sendTask", t);
			attr(x, "messageRef", id(((SendTask) t).getMessage()));
			attr(x, "operationRef", id(((SendTask) t).getOperation()));
		} else if (t instanceof ReceiveTask) {
			ReceiveTask rt = (ReceiveTask) t;
			x = child(parent, "receiveTask", t);
			attr(x, "messageRef", id(rt.getMessage()));
			attr(x, "instantiate", rt.isInstanciate());
			attr(x, "operationRef", id(rt.getOperation()));
		} else {
			x = child(parent, "task", t);
		}
		dataAssociations(x, "dataInputAssociation", t.getDataInputAssociations(), t);
		dataAssociations(x, "dataOutputAssociation", t.getDataOutputAssociations(), t);
	}

	/** Each association with its source and target: the data and the task, in the data's direction. */
	private void dataAssociations(Element parent, String tag, List<? extends DataAssociation> associations, Task t) {
		for (DataAssociation a : associations) {
			Element x = child(parent, tag, a);
			if (a instanceof DataInputAssociation) {
				refChild(x, "sourceRef", ((DataInputAssociation) a).getSource());
				refChild(x, "targetRef", t);
			} else {
				refChild(x, "sourceRef", t);
				refChild(x, "targetRef", ((DataOutputAssociation) a).getTarget());
			}
			for (Assignement as : a.getAssignements()) {
				Element s = child(x, "assignment", as);
				expression(s, "from", as.getFrom(), as.getLanguage());
				expression(s, "to", as.getTo(), as.getLanguage());
			}
		}
	}

	private void eventDefinitions(Element parent, List<EventDefinition> definitions) {
		for (EventDefinition ed : definitions) {
			if (ed instanceof MessageEventDefinition) {
				QName message = ((MessageEventDefinition) ed).getMessageQName();
				attr(child(parent, "messageEventDefinition", ed), "messageRef", message == null ? null : message.getLocalPart());
			} else if (ed instanceof TimerEventDefinition) {
				child(parent, "timerEventDefinition", ed);
			} else if (ed instanceof TerminateEventDefinition) {
				child(parent, "terminateEventDefinition", ed);
			}
		}
	}

	private void expression(Element parent, String tag, Expression e, String language) {
		if (e != null) {
			Element x = child(parent, tag, e);
			x.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "xsi:type", "tFormalExpression");
			attr(x, "language", language);
			if (e.getContent() != null) {
				x.appendChild(x.getOwnerDocument().createTextNode(e.getContent()));
			}
		}
	}

	/** A new child element with the id, name and documentation of the model element. */
	private Element child(Element parent, String tag, BPMNElement e) {
		Element x = parent.getOwnerDocument().createElementNS(MODEL, tag);
		parent.appendChild(x);
		base(x, e);
		return x;
	}

	private void base(Element x, BPMNElement e) {
		attr(x, "id", e.getId());
		attr(x, "name", e.getName());
		if (e.getDocumentation() != null && e.getDocumentation().getContent() != null) {
			Element d = x.getOwnerDocument().createElementNS(MODEL, "documentation");
			d.appendChild(x.getOwnerDocument().createTextNode(e.getDocumentation().getContent()));
			x.appendChild(d);
		}
	}

	private void refChild(Element parent, String tag, BPMNElement target) {
		if (target != null) {
			Element x = parent.getOwnerDocument().createElementNS(MODEL, tag);
			x.appendChild(parent.getOwnerDocument().createTextNode(target.getId()));
			parent.appendChild(x);
		}
	}

	private static String id(BPMNElement e) {
		return e == null ? null : e.getId();
	}

	private static void attr(Element x, String name, Object value) {
		if (value != null) {
			x.setAttribute(name, value.toString());
		}
	}
}
