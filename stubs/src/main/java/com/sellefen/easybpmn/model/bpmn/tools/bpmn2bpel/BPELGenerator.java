/*
 * Builds the BPEL documents from the definitions' pools whose process type is EXECUTABLE. Tasks
 * whose operation matches no imported WSDL operation are skipped. Partner links and variables are
 * declared once each, keyed in one shared map. The partnerLinks and variables elements are removed
 * when they end up empty, while the sequence element is always kept.
 */
package com.sellefen.easybpmn.model.bpmn.tools.bpmn2bpel;

import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;
import com.sellefen.torladex.model.bpel.api.BPELProcess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stand-in for the maker's BPMN-to-BPEL generator (easybpmn bpmn2bpel, not served). It writes one
 * WS-BPEL 2.0 process per executable process of the definitions' collaborations: the WSDL imports of
 * the definitions, a partner link per port type and role (the partner-link types "P_PLT" with role
 * "P_Role" that the WSDL4BPEL writer adds), and a sequence, in flow order, of the tasks that carry a
 * WSDL operation: a receive task receives (the first one creates the instance), a service task
 * invokes, a send task replies to an earlier receive of the same operation or else invokes it; a
 * request-response receive that no send task answers is replied to at the end.
 */
public class BPELGenerator {

	public static final String BPEL_NAMESPACE = "http://docs.oasis-open.org/wsbpel/2.0/process/executable";
	private static final String WSDL11_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";

	public List<BPELProcess> generate(Definitions defs) throws BPMNException, ParserConfigurationException {
		List<BPELProcess> result = new ArrayList<BPELProcess>();
		for (Collaboration collaboration : defs.getCollaborations()) {
			for (Pool pool : collaboration.getPools()) {
				Process process = pool.getProcess();
				if (TProcessType.EXECUTABLE.equals(process.getProcessType())) {
					// The process name keeps only word characters, dots and hyphens, and gets a
					// "processN" prefix when it does not start with a letter or underscore; for
					// example "Order Handling!" becomes "OrderHandling", and a pool named "3D"
					// seen when no process has been added yet becomes "process13D".
					String name = pool.getName() == null ? "" : pool.getName().replaceAll("[^\\w.-]", "");
					if (!name.matches("[A-Za-z_].*")) name = "process" + (result.size() + 1) + name;
					result.add(new BPELProcess(name, generate(defs, process, name)));
				}
			}
		}
		return result;
	}

	private Document generate(Definitions defs, Process process, String name)
			throws BPMNException, ParserConfigurationException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().newDocument();
		Element root = doc.createElementNS(BPEL_NAMESPACE, "process");
		doc.appendChild(root);
		root.setAttribute("name", name);
		root.setAttribute("targetNamespace", defs.getTargetNamespace() != null ? defs.getTargetNamespace() : "urn:" + defs.getId());

		// The WSDL descriptions, each with a namespace prefix.
		List<Description> descs = new ArrayList<Description>();
		Map<String, String> prefixes = new HashMap<String, String>();
		for (Import imp : defs.getImports()) {
			Description desc = imp.getDescription();
			if (desc == null) continue;
			descs.add(desc);
			String tns = desc.getTargetNamespace();
			if (!prefixes.containsKey(tns)) {
				prefixes.put(tns, "ns" + (prefixes.size() + 1));
				root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + prefixes.get(tns), tns);
			}
			String base = desc.getDocumentBaseURI().toString();
			Element elt = child(root, "import");
			elt.setAttribute("namespace", tns);
			elt.setAttribute("location", base.substring(base.lastIndexOf('/') + 1));
			elt.setAttribute("importType", WSDL11_NAMESPACE);
		}
		Element partnerLinks = child(root, "partnerLinks");
		Element variables = child(root, "variables");
		Element sequence = child(root, "sequence");
		Map<String, Element> declared = new HashMap<String, Element>();
		// Receives of request-response operations still to be replied to, by operation.
		Map<org.ow2.easywsdl.wsdl.api.Operation, String> pendingReplies = new LinkedHashMap<org.ow2.easywsdl.wsdl.api.Operation, String>();
		Map<org.ow2.easywsdl.wsdl.api.Operation, InterfaceType> portTypes = new HashMap<org.ow2.easywsdl.wsdl.api.Operation, InterfaceType>();
		boolean instanceCreated = false;

		for (Task task : inFlowOrder(process.getTasks())) {
			Operation operation = null;
			if (task instanceof ServiceTask) operation = ((ServiceTask) task).getOperation();
			else if (task instanceof SendTask) operation = ((SendTask) task).getOperation();
			else if (task instanceof ReceiveTask) operation = ((ReceiveTask) task).getOperation();
			if (operation == null) continue;
			org.ow2.easywsdl.wsdl.api.Operation op = null;
			for (Description desc : descs) {
				for (InterfaceType pt : desc.getInterfaces()) {
					for (org.ow2.easywsdl.wsdl.api.Operation candidate : pt.getOperations()) {
						// The first operation, across all imported descriptions and their port
						// types, whose local name equals the BPMN operation's name is taken, so a
						// same-named operation in a later port type is never used.
						if (op == null && candidate.getQName().getLocalPart().equals(operation.getName())) {
							op = candidate;
							portTypes.put(op, pt);
						}
					}
				}
			}
			if (op == null) continue;

			String id = task.getId();
			Element activity;
			if (task instanceof ReceiveTask) {
				activity = activity(sequence, "receive", id, op, portTypes.get(op), prefixes, declared, partnerLinks, true);
				activity.setAttribute("variable", variable(variables, declared, id + "_in", op.getInput().getMessageName(), prefixes));
				if (!instanceCreated) activity.setAttribute("createInstance", "yes");
				instanceCreated = true;
				if (op.getOutput() != null) pendingReplies.put(op, id);
			} else if (task instanceof SendTask && pendingReplies.containsKey(op)) {
				pendingReplies.remove(op);
				activity = activity(sequence, "reply", id, op, portTypes.get(op), prefixes, declared, partnerLinks, true);
				activity.setAttribute("variable", variable(variables, declared, id + "_out", op.getOutput().getMessageName(), prefixes));
			} else {
				activity = activity(sequence, "invoke", id, op, portTypes.get(op), prefixes, declared, partnerLinks, false);
				activity.setAttribute("inputVariable", variable(variables, declared, id + "_in", op.getInput().getMessageName(), prefixes));
				if (op.getOutput() != null && task instanceof ServiceTask) {
					activity.setAttribute("outputVariable", variable(variables, declared, id + "_out", op.getOutput().getMessageName(), prefixes));
				}
			}
		}
		for (Map.Entry<org.ow2.easywsdl.wsdl.api.Operation, String> pending : pendingReplies.entrySet()) {
			org.ow2.easywsdl.wsdl.api.Operation op = pending.getKey();
			Element reply = activity(sequence, "reply", pending.getValue() + "_reply", op, portTypes.get(op), prefixes, declared, partnerLinks, true);
			reply.setAttribute("variable", variable(variables, declared, pending.getValue() + "_out", op.getOutput().getMessageName(), prefixes));
		}
		for (Element container : new Element[] { partnerLinks, variables }) {
			if (!container.hasChildNodes()) root.removeChild(container);
		}
		return doc;
	}

	/**
	 * The tasks, each after the tasks among its incoming activities; ties (and loops) keep the given
	 * order.
	 */
	private List<Task> inFlowOrder(Collection<? extends Task> tasks) {
		List<Task> left = new ArrayList<Task>(tasks);
		List<Task> ordered = new ArrayList<Task>();
		while (!left.isEmpty()) {
			Task next = left.get(0);
			for (Task task : left) {
				boolean ready = true;
				for (FlowElement before : task.getIncomingActivities()) {
					if (before != task && left.contains(before)) ready = false;
				}
				if (ready) {
					next = task;
					break;
				}
			}
			left.remove(next);
			ordered.add(next);
		}
		return ordered;
	}

	private Element activity(Element sequence, String kind, String name, org.ow2.easywsdl.wsdl.api.Operation op,
			InterfaceType portType, Map<String, String> prefixes, Map<String, Element> declared,
			Element partnerLinks, boolean myRole) {
		String pt = portType.getQName().getLocalPart();
		String prefix = prefixes.get(portType.getQName().getNamespaceURI());
		String link = pt + (myRole ? "_client" : "_partner");
		if (!declared.containsKey("partnerLink " + link)) {
			Element pl = child(partnerLinks, "partnerLink");
			pl.setAttribute("name", link);
			pl.setAttribute("partnerLinkType", prefix + ":" + pt + "_PLT");
			pl.setAttribute(myRole ? "myRole" : "partnerRole", pt + "_Role");
			declared.put("partnerLink " + link, pl);
		}
		Element activity = child(sequence, kind);
		activity.setAttribute("name", name);
		activity.setAttribute("partnerLink", link);
		activity.setAttribute("portType", prefix + ":" + pt);
		activity.setAttribute("operation", op.getQName().getLocalPart());
		return activity;
	}

	private String variable(Element variables, Map<String, Element> declared, String name, QName messageType,
			Map<String, String> prefixes) {
		if (!declared.containsKey("variable " + name)) {
			Element var = child(variables, "variable");
			var.setAttribute("name", name);
			var.setAttribute("messageType", prefixes.get(messageType.getNamespaceURI()) + ":" + messageType.getLocalPart());
			declared.put("variable " + name, var);
		}
		return name;
	}

	private static Element child(Element parent, String name) {
		Element child = parent.getOwnerDocument().createElementNS(BPEL_NAMESPACE, name);
		parent.appendChild(child);
		return child;
	}
}
