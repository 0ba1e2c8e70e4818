/*
 * getXPDL2FromBPMN2 and getBPMN2DirectoryFromXPDL run in opposite directions and share the DOM
 * helpers at the end and the tables TASKS, TRIGGERS, GATEWAYS and DATA. The export parses the
 * diagram file into bounds and way point maps keyed by element id. It then builds the package from
 * pools and message flows, and then from each process with its lanes, nodes, flows and data. The
 * import builds the definitions and the diagram document side by side, writing each shape or edge
 * as its model element is made: collaboration, processes, data, associations, then message flows.
 * The only instance state is the count of unplaced nodes, which each import resets.
 */
package com.sellefen.bpmneditor.xpdl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Converts between XPDL 2.1 packages and the BPMN 2.0 files of a project: the definitions file
 * (BPMN_&lt;id&gt;.xml) and its diagram interchange file (&lt;id&gt;_diagram.xml). It maps the
 * part of BPMN that the editor draws: pools and lanes, start, intermediate and end events, tasks
 * and their types, call activities, gateways, sequence and message flows, data objects with
 * their associations, and the bounds and way points of the graphical information.
 */
public class XPDLAdapter {

	/**
	 * This is the namespace the export writes. The import accepts any Package namespace with the
	 * same organisation prefix and reads the whole file in that namespace.
	 */
	public static final String XPDL_NS = "http://www.wfmc.org/2008/XPDL2.1";

	public static final String BPMN_NS = "http://www.omg.org/spec/BPMN/20100524/MODEL";

	public static final String BPMNDI_NS = "http://www.omg.org/spec/BPMN/20100524/DI";

	public static final String DC_NS = "http://www.omg.org/spec/DD/20100524/DC";

	public static final String DI_NS = "http://www.omg.org/spec/DD/20100524/DI";

	/**
	 * Written as the package Vendor and as the ToolId of every graphics info that the export adds.
	 */
	private static final String TOOL_ID = "BPMNEditor";

	/**
	 * The nodes without graphics placed so far by the import.
	 */
	private int unplaced;

	/**
	 * BPMN task elements and the XPDL task kind each one maps to ("No" is a plain task).
	 */
	private static final String[][] TASKS = { { "task", "No" }, { "serviceTask", "TaskService" },
			{ "sendTask", "TaskSend" }, { "receiveTask", "TaskReceive" }, { "userTask", "TaskUser" },
			{ "manualTask", "TaskManual" }, { "scriptTask", "TaskScript" }, { "businessRuleTask", "TaskBusinessRule" } };

	/**
	 * Pairs each BPMN event definition element with its XPDL trigger or result name; both
	 * directions read this table.
	 */
	private static final String[][] TRIGGERS = { { "messageEventDefinition", "Message" },
			{ "timerEventDefinition", "Timer" }, { "terminateEventDefinition", "Terminate" },
			{ "signalEventDefinition", "Signal" }, { "errorEventDefinition", "Error" } };

	/**
	 * The table leaves out event-based gateways, which both directions handle as an exclusive
	 * route with an Event type.
	 */
	private static final String[][] GATEWAYS = { { "exclusiveGateway", "Exclusive" },
			{ "parallelGateway", "Parallel" }, { "inclusiveGateway", "Inclusive" }, { "complexGateway", "Complex" } };

	/**
	 * The BPMN elements treated as data. The export keeps the exact element name in a BPMNType
	 * extended attribute, so the import can restore it.
	 */
	private static final String[] DATA = { "dataObject", "dataInput", "dataOutput" };

	// ------------------------------------------------------------------ BPMN 2.0 -> XPDL

	/**
	 * Writes the XPDL package of the given BPMN files beside the definitions file, as
	 * &lt;definitions id&gt;.xpdl, and returns it.
	 */
	public File getXPDL2FromBPMN2(String diagramPath, String bpmnPath) throws Exception {
		Document bpmn = parse(new File(bpmnPath));
		Element defs = bpmn.getDocumentElement();
		if (!BPMN_NS.equals(defs.getNamespaceURI()) || !"definitions".equals(defs.getLocalName())) {
			throw new Exception("The file " + bpmnPath + " is not a BPMN 2.0 definitions file.");
		}
		// Bounds hold x, y, width and height, and way points hold x and y, both keyed by the local
		// id of the shown element. Without a diagram file, both maps stay empty and no graphics
		// are written.
		Map<String, float[]> bounds = new HashMap<String, float[]>();
		Map<String, List<float[]>> waypoints = new HashMap<String, List<float[]>>();
		File diagramFile = new File(diagramPath);
		if (diagramFile.exists()) {
			readDiagram(parse(diagramFile), bounds, waypoints);
		}

		Document xpdl = newDocument();
		Element pkg = xpdl.createElementNS(XPDL_NS, "Package");
		xpdl.appendChild(pkg);
		// A definitions element without an id gives the package the Id definitions, and the output
		// file name follows that Id.
		String defsId = attr(defs, "id", "definitions");
		pkg.setAttribute("Id", defsId);
		pkg.setAttribute("Name", attr(defs, "name", defsId));
		Element header = add(pkg, "PackageHeader");
		add(header, "XPDLVersion").setTextContent("2.1");
		add(header, "Vendor").setTextContent(TOOL_ID);
		add(header, "Created").setTextContent(new java.util.Date().toString());

		Element pools = add(pkg, "Pools");
		// These four containers stay detached until the end, where only the non-empty ones are
		// appended after Pools.
		Element messageFlows = xpdl.createElementNS(XPDL_NS, "MessageFlows");
		Element associations = xpdl.createElementNS(XPDL_NS, "Associations");
		Element artifacts = xpdl.createElementNS(XPDL_NS, "Artifacts");
		Element processes = xpdl.createElementNS(XPDL_NS, "WorkflowProcesses");

		// Pools: the participants of the collaborations, each naming its process.
		Map<String, Element> poolOfProcess = new HashMap<String, Element>();
		// Participants are searched at any depth, so those of every collaboration become pools.
		for (Element participant : descendants(defs, BPMN_NS, "participant")) {
			Element pool = add(pools, "Pool");
			pool.setAttribute("Id", participant.getAttribute("id"));
			pool.setAttribute("Name", participant.getAttribute("name"));
			// A participant without processRef gets no Process attribute and no map entry, so no
			// process lanes can land in it.
			String processRef = localRef(participant.getAttribute("processRef"));
			if (processRef.length() > 0) {
				pool.setAttribute("Process", processRef);
				poolOfProcess.put(processRef, pool);
			}
			pool.setAttribute("BoundaryVisible", "true");
			addNodeGraphics(pool, bounds.get(participant.getAttribute("id")), null);
		}
		for (Element flow : descendants(defs, BPMN_NS, "messageFlow")) {
			Element mf = add(messageFlows, "MessageFlow");
			mf.setAttribute("Id", flow.getAttribute("id"));
			mf.setAttribute("Name", flow.getAttribute("name"));
			mf.setAttribute("Source", localRef(flow.getAttribute("sourceRef")));
			mf.setAttribute("Target", localRef(flow.getAttribute("targetRef")));
			addConnectorGraphics(mf, waypoints.get(flow.getAttribute("id")));
		}

		// Only processes placed directly under definitions are exported.
		for (Element process : children(defs, BPMN_NS, "process")) {
			String processId = process.getAttribute("id");
			Element wp = add(processes, "WorkflowProcess");
			wp.setAttribute("Id", processId);
			wp.setAttribute("Name", attr(process, "name", processId));
			add(wp, "ProcessHeader");

			// A process that no participant shows gets a pool without a visible boundary, since
			// XPDL keeps lanes in pools.
			Element pool = poolOfProcess.get(processId);
			// The pool added for a process Process_1 gets the Id Process_1_pool and no graphics.
			if (pool == null) {
				pool = add(pools, "Pool");
				pool.setAttribute("Id", processId + "_pool");
				pool.setAttribute("Name", wp.getAttribute("Name"));
				pool.setAttribute("Process", processId);
				pool.setAttribute("BoundaryVisible", "false");
			}
			Map<String, String> laneOfNode = new HashMap<String, String>();
			// Nested lanes are found too, in document order. They all go flat into one Lanes
			// element, each naming its parent through ParentLane.
			List<Element> lanes = descendants(process, BPMN_NS, "lane");
			if (!lanes.isEmpty()) {
				// Lanes go in front of any NodeGraphicsInfos the pool already has; for a pool
				// without graphics, the reference is null and they are appended.
				Element xLanes = insertBeforeGraphics(pool, "Lanes");
				for (Element lane : lanes) {
					Element xLane = add(xLanes, "Lane");
					xLane.setAttribute("Id", lane.getAttribute("id"));
					xLane.setAttribute("Name", lane.getAttribute("name"));
					xLane.setAttribute("ParentPool", pool.getAttribute("Id"));
					// A lane sits in a laneSet or a childLaneSet, so its grandparent is either the
					// enclosing lane or the process.
					Node parentLane = lane.getParentNode().getParentNode();
					if (parentLane instanceof Element && "lane".equals(parentLane.getLocalName())) {
						xLane.setAttribute("ParentLane", ((Element) parentLane).getAttribute("id"));
					}
					addNodeGraphics(xLane, bounds.get(lane.getAttribute("id")), null);
					for (Element ref : children(lane, BPMN_NS, "flowNodeRef")) {
						// A node referred to by a lane and by a lane nested in it ends up with the
						// nested one. The nested lane comes later in document order and overwrites
						// the entry.
						laneOfNode.put(ref.getTextContent().trim(), lane.getAttribute("id"));
					}
				}
			}

			Element activities = add(wp, "Activities");
			Element transitions = add(wp, "Transitions");
			// Every BPMN element inside the process is visited, including flowNodeRefs, event
			// definitions and the content of nested elements. Those with no mapping fall through
			// to toActivity, which returns null for them.
			for (Element node : descendants(process, BPMN_NS, null)) {
				String name = node.getLocalName();
				String id = node.getAttribute("id");
				if (name.equals("sequenceFlow")) {
					Element t = add(transitions, "Transition");
					t.setAttribute("Id", id);
					t.setAttribute("Name", node.getAttribute("name"));
					t.setAttribute("From", node.getAttribute("sourceRef"));
					t.setAttribute("To", node.getAttribute("targetRef"));
					Element condition = first(node, BPMN_NS, "conditionExpression");
					if (condition != null) {
						Element c = add(t, "Condition");
						c.setAttribute("Type", "CONDITION");
						add(c, "Expression").setTextContent(condition.getTextContent());
					}
					addConnectorGraphics(t, waypoints.get(id));
				} else if (indexOf(DATA, name) >= 0) {
					Element a = add(artifacts, "Artifact");
					a.setAttribute("Id", id);
					a.setAttribute("Name", node.getAttribute("name"));
					a.setAttribute("ArtifactType", "DataObject");
					Element d = add(a, "DataObject");
					d.setAttribute("Id", id);
					d.setAttribute("Name", node.getAttribute("name"));
					addBPMNType(a, name);
					addNodeGraphics(a, bounds.get(id), laneOfNode.get(id));
				} else if (name.endsWith("Association") && name.startsWith("data")) {
					addConnectorGraphics(addAssociation(associations, node), waypoints.get(id));
				} else {
					Element activity = toActivity(node, xpdl);
					if (activity != null) {
						activities.appendChild(activity);
						addNodeGraphics(activity, bounds.get(id), laneOfNode.get(id));
					}
				}
			}
		}
		// The parts are appended to the package in this order.
		for (Element part : new Element[] { messageFlows, associations, artifacts, processes }) {
			if (part.hasChildNodes()) {
				pkg.appendChild(part);
			}
		}

		File result = new File(new File(bpmnPath).getParentFile(), defsId + ".xpdl");
		write(xpdl, result);
		return result;
	}

	/**
	 * Returns null for any element it does not map, and the caller then skips that element.
	 */
	private Element toActivity(Element node, Document xpdl) {
		String name = node.getLocalName();
		Element a = xpdl.createElementNS(XPDL_NS, "Activity");
		a.setAttribute("Id", node.getAttribute("id"));
		a.setAttribute("Name", node.getAttribute("name"));
		if (name.endsWith("Event")) {
			String trigger = "None";
			// With several event definitions, the last matching table entry wins; none gives the
			// trigger None.
			for (String[] t : TRIGGERS) {
				if (first(node, BPMN_NS, t[0]) != null) {
					trigger = t[1];
				}
			}
			Element event = add(a, "Event");
			if (name.equals("startEvent")) {
				add(event, "StartEvent").setAttribute("Trigger", trigger);
			} else if (name.equals("endEvent")) {
				add(event, "EndEvent").setAttribute("Result", trigger);
			} else if (name.startsWith("intermediate") || name.equals("boundaryEvent")) {
				Element ie = add(event, "IntermediateEvent");
				ie.setAttribute("Trigger", trigger);
				// Only throw events get the CatchThrow THROW marker; the import reads a missing
				// marker as catch.
				if (name.equals("intermediateThrowEvent")) {
					add(ie, "TriggerResultMessage").setAttribute("CatchThrow", "THROW");
				}
			} else {
				// An element ending in Event that is none of these kinds is not exported.
				return null;
			}
			return a;
		}
		for (String[] t : TASKS) {
			if (t[0].equals(name)) {
				Element impl = add(a, "Implementation");
				// A plain task maps to Implementation with No. The other kinds map to
				// Implementation, Task and the kind, for example Task with TaskUser for a
				// userTask.
				if (t[1].equals("No")) {
					add(impl, "No");
				} else {
					add(add(impl, "Task"), t[1]);
				}
				return a;
			}
		}
		if (name.equals("callActivity")) {
			Element sub = add(add(a, "Implementation"), "SubFlow");
			sub.setAttribute("Id", localRef(node.getAttribute("calledElement")));
			return a;
		}
		// Checked before the GATEWAYS loop, which has no entry for this gateway.
		if (name.equals("eventBasedGateway")) {
			Element route = add(a, "Route");
			route.setAttribute("GatewayType", "Exclusive");
			route.setAttribute("ExclusiveType", "Event");
			return a;
		}
		for (String[] g : GATEWAYS) {
			if (g[0].equals(name)) {
				add(a, "Route").setAttribute("GatewayType", g[1]);
				return a;
			}
		}
		return null;
	}

	private Element addAssociation(Element associations, Element association) {
		// A data association is nested in its activity, so the parent node is that activity.
		Element activity = (Element) association.getParentNode();
		Element source = first(association, BPMN_NS, "sourceRef");
		Element target = first(association, BPMN_NS, "targetRef");
		Element a = add(associations, "Association");
		// An association without an id is named after its activity, for example
		// Task_1_dataInputAssociation.
		a.setAttribute("Id", attr(association, "id", activity.getAttribute("id") + "_" + association.getLocalName()));
		// An input association reads a data object into the activity; an output one writes it.
		boolean input = association.getLocalName().equals("dataInputAssociation");
		// The data object's id is the trimmed text of the sourceRef or targetRef child, and is
		// empty when that child is missing.
		String data = input ? text(source) : text(target);
		a.setAttribute("Source", input ? data : activity.getAttribute("id"));
		a.setAttribute("Target", input ? activity.getAttribute("id") : data);
		a.setAttribute("AssociationDirection", "To");
		return a;
	}

	private void readDiagram(Document diagram, Map<String, float[]> bounds, Map<String, List<float[]>> waypoints) {
		for (Element shape : descendants(diagram.getDocumentElement(), BPMNDI_NS, "BPMNShape")) {
			Element b = first(shape, DC_NS, "Bounds");
			if (b != null) {
				// A second shape of the same element replaces the first.
				bounds.put(localRef(shape.getAttribute("bpmnElement")), new float[] { number(b, "x"), number(b, "y"),
						number(b, "width"), number(b, "height") });
			}
		}
		for (Element edge : descendants(diagram.getDocumentElement(), BPMNDI_NS, "BPMNEdge")) {
			List<float[]> points = new ArrayList<float[]>();
			for (Element p : children(edge, DI_NS, "waypoint")) {
				points.add(new float[] { number(p, "x"), number(p, "y") });
			}
			// An edge with no way points maps to an empty list, and addConnectorGraphics then
			// writes no graphics for it.
			waypoints.put(localRef(edge.getAttribute("bpmnElement")), points);
		}
	}

	private void addNodeGraphics(Element e, float[] b, String laneId) {
		if (b == null) {
			return;
		}
		Element info = add(add(e, "NodeGraphicsInfos"), "NodeGraphicsInfo");
		info.setAttribute("ToolId", TOOL_ID);
		// LaneId is set only for nodes that a lane refers to.
		if (laneId != null) {
			info.setAttribute("LaneId", laneId);
		}
		info.setAttribute("Width", format(b[2]));
		info.setAttribute("Height", format(b[3]));
		Element c = add(info, "Coordinates");
		c.setAttribute("XCoordinate", format(b[0]));
		c.setAttribute("YCoordinate", format(b[1]));
	}

	private void addConnectorGraphics(Element e, List<float[]> points) {
		if (points == null || points.isEmpty()) {
			return;
		}
		Element info = add(add(e, "ConnectorGraphicsInfos"), "ConnectorGraphicsInfo");
		info.setAttribute("ToolId", TOOL_ID);
		for (float[] p : points) {
			Element c = add(info, "Coordinates");
			c.setAttribute("XCoordinate", format(p[0]));
			c.setAttribute("YCoordinate", format(p[1]));
		}
	}

	private void addBPMNType(Element e, String bpmnType) {
		Element ea = add(add(e, "ExtendedAttributes"), "ExtendedAttribute");
		ea.setAttribute("Name", "BPMNType");
		ea.setAttribute("Value", bpmnType);
	}

	private Element insertBeforeGraphics(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElementNS(XPDL_NS, name);
		// When first finds no graphics, the reference is null and insertBefore appends.
		parent.insertBefore(e, first(parent, XPDL_NS, "NodeGraphicsInfos"));
		return e;
	}

	// ------------------------------------------------------------------ XPDL -> BPMN 2.0

	/**
	 * Writes the BPMN 2.0 files of the XPDL package into a new directory of the given folder
	 * (BPMN_&lt;id&gt;.xml and &lt;id&gt;_diagram.xml, nothing else) and returns that directory.
	 */
	public File getBPMN2DirectoryFromXPDL(String xpdlPath, String folder) throws Exception {
		File xpdlFile = new File(xpdlPath);
		Document xpdl;
		try {
			xpdl = parse(xpdlFile);
		} catch (Exception e) {
			throw new Exception("The file " + xpdlFile.getName() + " is not an XPDL 2 file: " + e.getMessage());
		}
		Element pkg = xpdl.getDocumentElement();
		// Only the prefix of the namespace is checked, and ns is then used for every lookup, so a
		// package in another XPDL 2 namespace reads the same way.
		if (!"Package".equals(pkg.getLocalName()) || pkg.getNamespaceURI() == null
				|| !pkg.getNamespaceURI().startsWith("http://www.wfmc.org/")) {
			throw new Exception("The file " + xpdlFile.getName() + " is not an XPDL 2 file.");
		}
		String ns = pkg.getNamespaceURI();
		// Ids pass through ncName because XPDL ids may not be valid XML ids. References made later
		// go through ncName too, so they keep matching.
		String defsId = ncName(attr(pkg, "Id", "definitions"));

		Document bpmn = newDocument();
		Element defs = bpmn.createElementNS(BPMN_NS, "definitions");
		bpmn.appendChild(defs);
		defs.setAttribute("id", defsId);
		defs.setAttribute("name", attr(pkg, "Name", defsId));
		defs.setAttribute("targetNamespace", "http://www.sellefen.com/bpmn/" + defsId);
		// Declares the tns prefix for the target namespace.
		defs.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:tns", "http://www.sellefen.com/bpmn/" + defsId);

		Document di = newDocument();
		Element diagram = di.createElementNS(BPMNDI_NS, "bpmndi:BPMNDiagram");
		di.appendChild(diagram);
		// The dc and di prefixes are declared once on the diagram root, ahead of the shapes and
		// edges that use them.
		diagram.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:dc", DC_NS);
		diagram.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:di", DI_NS);
		diagram.setAttribute("id", defsId + "_diagram");
		Element plane = di.createElementNS(BPMNDI_NS, "bpmndi:BPMNPlane");
		diagram.appendChild(plane);
		plane.setAttribute("id", defsId + "_plane");

		List<Element> pools = descendants(pkg, ns, "Pool");
		// A process without activities is the black box of its pool: the pool shows no process, so
		// a partner's empty process does not make a second one.
		List<String> emptyProcesses = new ArrayList<String>();
		for (Element wp : descendants(pkg, ns, "WorkflowProcess")) {
			// Activities are counted at any depth inside the workflow process.
			if (descendants(wp, ns, "Activity").isEmpty()) {
				emptyProcesses.add(wp.getAttribute("Id"));
			}
		}
		List<Element> messageFlows = descendants(pkg, ns, "MessageFlow");
		List<Element> visiblePools = new ArrayList<Element>();
		for (Element pool : pools) {
			// A missing BoundaryVisible counts as visible. Only false hides a pool, which is what
			// the export writes for the pools it adds.
			if (!"false".equals(pool.getAttribute("BoundaryVisible"))) {
				visiblePools.add(pool);
			}
		}
		Element collaboration = null;
		// Without visible pools or message flows there is no collaboration, and the plane then
		// refers to the first process instead.
		if (!visiblePools.isEmpty() || !messageFlows.isEmpty()) {
			collaboration = addBPMN(defs, "collaboration");
			collaboration.setAttribute("id", defsId + "_collaboration");
			plane.setAttribute("bpmnElement", collaboration.getAttribute("id"));
			for (Element pool : visiblePools) {
				Element participant = addBPMN(collaboration, "participant");
				participant.setAttribute("id", ncName(pool.getAttribute("Id")));
				participant.setAttribute("name", pool.getAttribute("Name"));
				// A pool whose process is empty becomes a participant with no processRef.
				if (pool.getAttribute("Process").length() > 0 && !emptyProcesses.contains(pool.getAttribute("Process"))) {
					participant.setAttribute("processRef", ncName(pool.getAttribute("Process")));
				}
				addShape(plane, participant.getAttribute("id"), nodeBounds(pool, ns));
			}
		}

		Map<String, Element> poolOfProcess = new HashMap<String, Element>();
		for (Element pool : pools) {
			// Pools without a Process share the key of the empty string, and a later pool of the
			// same process replaces an earlier one.
			poolOfProcess.put(pool.getAttribute("Process"), pool);
		}
		Map<String, Element> nodes = new LinkedHashMap<String, Element>();
		Map<String, Element> allLanes = new HashMap<String, Element>();
		// Reset so that each import places its unplaced nodes from x 50 again.
		unplaced = 0;
		Element firstProcess = null;
		for (Element wp : descendants(pkg, ns, "WorkflowProcess")) {
			if (emptyProcesses.contains(wp.getAttribute("Id"))) {
				continue;
			}
			Element process = addBPMN(defs, "process");
			String processId = ncName(wp.getAttribute("Id"));
			process.setAttribute("id", processId);
			process.setAttribute("name", attr(wp, "Name", processId));
			process.setAttribute("isExecutable", "false");
			if (firstProcess == null) {
				firstProcess = process;
				if (collaboration == null) {
					plane.setAttribute("bpmnElement", processId);
				}
			}
			Map<String, Element> lanes = new LinkedHashMap<String, Element>();
			// The lane of a pool that has none, which takes all its nodes.
			Element poolLane = null;
			Element pool = poolOfProcess.get(wp.getAttribute("Id"));
			// The lanes of a pool keep their XPDL nesting wherever ParentLane names a lane listed
			// earlier; otherwise the lane goes into the top lane set.
			if (pool != null && first(pool, ns, "Lanes") != null) {
				Element laneSet = addBPMN(process, "laneSet");
				laneSet.setAttribute("id", processId + "_laneSet");
				for (Element xLane : descendants(first(pool, ns, "Lanes"), ns, "Lane")) {
					String parentId = xLane.getAttribute("ParentLane");
					Element parent = lanes.get(parentId);
					Element set = laneSet;
					if (parent != null) {
						// A parent lane gets one childLaneSet, made with its first child and
						// reused after that. Its id is the lane's id plus _laneSet.
						set = first(parent, BPMN_NS, "childLaneSet");
						if (set == null) {
							set = addBPMN(parent, "childLaneSet");
							set.setAttribute("id", parent.getAttribute("id") + "_laneSet");
						}
					}
					Element lane = addBPMN(set, "lane");
					lane.setAttribute("id", ncName(xLane.getAttribute("Id")));
					lane.setAttribute("name", xLane.getAttribute("Name"));
					// Keyed by the raw XPDL id, since LaneId and ParentLane hold raw ids.
					lanes.put(xLane.getAttribute("Id"), lane);
					allLanes.put(xLane.getAttribute("Id"), lane);
					addShape(plane, lane.getAttribute("id"), nodeBounds(xLane, ns));
				}
			} else if (pool != null && !descendants(wp, ns, "Activity").isEmpty()) {
				// The editor keeps a pool's nodes in lanes: one lane, right of the pool's 30 wide
				// name band, takes the nodes of a pool that has none.
				Element laneSet = addBPMN(process, "laneSet");
				laneSet.setAttribute("id", processId + "_laneSet");
				poolLane = addBPMN(laneSet, "lane");
				poolLane.setAttribute("id", processId + "_lane");
				poolLane.setAttribute("name", attr(pool, "Name", ""));
				float[] b = nodeBounds(pool, ns);
				// A pool at x 0 with width 600 gives a lane at x 30 with width 570. A pool without
				// graphics gives a lane without a shape.
				addShape(plane, poolLane.getAttribute("id"), b == null ? null : new float[] { b[0] + 30, b[1], b[2] - 30, b[3] });
			}
			for (Element activity : descendants(wp, ns, "Activity")) {
				Element node = toFlowNode(process, activity, ns);
				nodes.put(activity.getAttribute("Id"), node);
				Element info = graphicsInfo(activity, ns);
				// The single pool lane takes every node. Otherwise the LaneId of the activity's
				// first graphics info picks the lane, and a node without one lies in no lane.
				Element lane = poolLane != null ? poolLane : info == null ? null : lanes.get(info.getAttribute("LaneId"));
				addFlowNodeRef(lane, node);
				// A node without graphics still gets a shape, because placed never returns null.
				addShape(plane, node.getAttribute("id"), placed(nodeBounds(activity, ns)));
			}
			for (Element transition : descendants(wp, ns, "Transition")) {
				Element flow = addBPMN(process, "sequenceFlow");
				flow.setAttribute("id", ncName(transition.getAttribute("Id")));
				if (transition.getAttribute("Name").length() > 0) {
					flow.setAttribute("name", transition.getAttribute("Name"));
				}
				flow.setAttribute("sourceRef", ncName(transition.getAttribute("From")));
				flow.setAttribute("targetRef", ncName(transition.getAttribute("To")));
				Element expression = first(transition, ns, "Expression");
				Element condition = first(transition, ns, "Condition");
				// The Expression text is preferred over the Condition's whole text; blank text
				// gives no conditionExpression.
				String conditionText = expression != null ? expression.getTextContent()
						: condition != null ? condition.getTextContent() : "";
				if (conditionText.trim().length() > 0) {
					addBPMN(flow, "conditionExpression").setTextContent(conditionText.trim());
				}
				// Every flow gets an edge, with no way points when the transition has none.
				addEdge(plane, flow.getAttribute("id"), connectorPoints(transition, ns));
			}
		}
		// Raised before anything is written, so no directory is made for such a file.
		if (firstProcess == null) {
			throw new Exception("The XPDL file " + xpdlFile.getName() + " holds no workflow process.");
		}

		// Package-level data objects go to the first process; associations attach them to activities.
		for (Element artifact : descendants(pkg, ns, "Artifact")) {
			if (!"DataObject".equals(artifact.getAttribute("ArtifactType"))) {
				continue;
			}
			String type = "dataObject";
			// The last BPMNType whose value is in DATA decides; other values leave the type as
			// dataObject.
			for (Element ea : descendants(artifact, ns, "ExtendedAttribute")) {
				if ("BPMNType".equals(ea.getAttribute("Name")) && indexOf(DATA, ea.getAttribute("Value")) >= 0) {
					type = ea.getAttribute("Value");
				}
			}
			Element data = addBPMN(firstProcess, type);
			data.setAttribute("id", ncName(artifact.getAttribute("Id")));
			data.setAttribute("name", artifact.getAttribute("Name"));
			nodes.put(artifact.getAttribute("Id"), data);
			Element info = graphicsInfo(artifact, ns);
			// Data objects may sit in a lane of any process, so allLanes is searched.
			addFlowNodeRef(info == null ? null : allLanes.get(info.getAttribute("LaneId")), data);
			addShape(plane, data.getAttribute("id"), placed(nodeBounds(artifact, ns)));
		}
		for (Element association : descendants(pkg, ns, "Association")) {
			// Ends are looked up by raw XPDL id among all activities and data of the package. An
			// association with an unknown end is dropped.
			Element source = nodes.get(association.getAttribute("Source"));
			Element target = nodes.get(association.getAttribute("Target"));
			if (source == null || target == null) {
				continue;
			}
			// The kind of the source decides the direction. Source DataObject_1 with Target Task_1
			// gives a dataInputAssociation inside Task_1; the reverse gives a
			// dataOutputAssociation inside Task_1.
			boolean input = indexOf(DATA, source.getLocalName()) >= 0;
			Element activity = input ? target : source;
			Element a = addBPMN(activity, input ? "dataInputAssociation" : "dataOutputAssociation");
			a.setAttribute("id", ncName(association.getAttribute("Id")));
			addBPMN(a, "sourceRef").setTextContent(source.getAttribute("id"));
			addBPMN(a, "targetRef").setTextContent(target.getAttribute("id"));
			addEdge(plane, a.getAttribute("id"), connectorPoints(association, ns));
		}
		if (collaboration != null) {
			for (Element xFlow : messageFlows) {
				Element flow = addBPMN(collaboration, "messageFlow");
				flow.setAttribute("id", ncName(xFlow.getAttribute("Id")));
				if (xFlow.getAttribute("Name").length() > 0) {
					flow.setAttribute("name", xFlow.getAttribute("Name"));
				}
				flow.setAttribute("sourceRef", ncName(xFlow.getAttribute("Source")));
				flow.setAttribute("targetRef", ncName(xFlow.getAttribute("Target")));
				addEdge(plane, flow.getAttribute("id"), connectorPoints(xFlow, ns));
			}
		}

		// The last extension is cut off, so orders.xpdl gives the directory orders_bpmn2.
		String baseName = xpdlFile.getName().replaceAll("\\.[^.]*$", "");
		File dir = new File(folder, baseName + "_bpmn2");
		if (dir.exists()) {
			// Files already in the directory are deleted, so old output does not stay beside the
			// new files.
			for (File f : dir.listFiles()) {
				f.delete();
			}
		} else if (!dir.mkdirs()) {
			throw new Exception("Could not create the directory " + dir);
		}
		write(bpmn, new File(dir, "BPMN_" + defsId + ".xml"));
		write(di, new File(dir, defsId + "_diagram.xml"));
		return dir;
	}

	private Element toFlowNode(Element process, Element activity, String ns) {
		// An activity with no event, no route and no known implementation becomes a plain task.
		String type = "task";
		Element event = first(activity, ns, "Event");
		Element route = first(activity, ns, "Route");
		Element impl = first(activity, ns, "Implementation");
		// Holds the XPDL trigger or result name, which is matched against TRIGGERS below to add
		// the event definition.
		String definition = null;
		if (event != null) {
			Element start = first(event, ns, "StartEvent");
			Element end = first(event, ns, "EndEvent");
			Element intermediate = first(event, ns, "IntermediateEvent");
			if (start != null) {
				type = "startEvent";
				definition = start.getAttribute("Trigger");
			} else if (end != null) {
				type = "endEvent";
				definition = end.getAttribute("Result");
			} else {
				// An event that is neither start nor end is intermediate: a catch event unless its
				// TriggerResultMessage says THROW.
				boolean isThrow = intermediate != null
						&& "THROW".equals(attrOf(first(intermediate, ns, "TriggerResultMessage"), "CatchThrow"));
				type = isThrow ? "intermediateThrowEvent" : "intermediateCatchEvent";
				definition = intermediate == null ? null : intermediate.getAttribute("Trigger");
			}
		} else if (route != null) {
			String gatewayType = route.getAttribute("GatewayType");
			type = "exclusiveGateway";
			// Either attribute marks an event-based gateway.
			if ("Event".equals(route.getAttribute("ExclusiveType")) || "EventBasedXOR".equals(route.getAttribute("XORType"))) {
				type = "eventBasedGateway";
			} else {
				for (String[] g : GATEWAYS) {
					// Besides the table names, AND maps to parallel and OR to inclusive; any other
					// type stays exclusive.
					if (g[1].equals(gatewayType) || ("AND".equals(gatewayType) && g[1].equals("Parallel"))
							|| ("OR".equals(gatewayType) && g[1].equals("Inclusive"))) {
						type = g[0];
					}
				}
			}
		} else if (impl != null && first(impl, ns, "SubFlow") != null) {
			type = "callActivity";
		} else if (impl != null && first(impl, ns, "Task") != null) {
			Element task = first(impl, ns, "Task");
			for (String[] t : TASKS) {
				// The last task kind found wins, and first searches at any depth below Task.
				if (first(task, ns, t[1]) != null) {
					type = t[0];
				}
			}
		}
		Element node = addBPMN(process, type);
		node.setAttribute("id", ncName(activity.getAttribute("Id")));
		node.setAttribute("name", activity.getAttribute("Name"));
		if (type.equals("callActivity")) {
			// The SubFlow Id becomes the called element, passed through ncName like every other
			// reference.
			node.setAttribute("calledElement", ncName(first(impl, ns, "SubFlow").getAttribute("Id")));
		}
		for (String[] t : TRIGGERS) {
			if (t[1].equals(definition)) {
				// The definition's id joins the node id and the element name, for example
				// Start_1_timerEventDefinition.
				addBPMN(node, t[0]).setAttribute("id", node.getAttribute("id") + "_" + t[0]);
			}
		}
		return node;
	}

	/**
	 * Refers the lane, if any, to the node or data; flowNodeRefs stand before a child lane set.
	 */
	private void addFlowNodeRef(Element lane, Element node) {
		if (lane != null) {
			Element ref = lane.getOwnerDocument().createElementNS(BPMN_NS, "flowNodeRef");
			ref.setTextContent(node.getAttribute("id"));
			// With no childLaneSet the reference is null and insertBefore appends.
			lane.insertBefore(ref, first(lane, BPMN_NS, "childLaneSet"));
		}
	}

	private float[] nodeBounds(Element e, String ns) {
		Element info = graphicsInfo(e, ns);
		Element c = info == null ? null : first(info, ns, "Coordinates");
		if (c == null) {
			return null;
		}
		// A missing Width or Height reads as 0.
		return new float[] { number(c, "XCoordinate"), number(c, "YCoordinate"), number(info, "Width"),
				number(info, "Height") };
	}

	/**
	 * The given bounds; a node without graphics, as some tools write them, takes the next place
	 * of a row at the top (its view keeps its own size).
	 */
	private float[] placed(float[] bounds) {
		// The first unplaced node goes to x 50, the next to 200, then 350, all at y 50.
		return bounds != null ? bounds : new float[] { 50 + 150 * unplaced++, 50, 0, 0 };
	}

	/**
	 * The element's own node graphics, not those of the lanes a pool holds.
	 */
	private Element graphicsInfo(Element e, String ns) {
		// Only the first NodeGraphicsInfo counts when an element has several.
		for (Element infos : children(e, ns, "NodeGraphicsInfos")) {
			for (Element info : children(infos, ns, "NodeGraphicsInfo")) {
				return info;
			}
		}
		return null;
	}

	private List<float[]> connectorPoints(Element e, String ns) {
		List<float[]> points = new ArrayList<float[]>();
		// first searches at any depth, so the first ConnectorGraphicsInfo anywhere below the
		// element is used.
		Element info = first(e, ns, "ConnectorGraphicsInfo");
		if (info != null) {
			for (Element c : children(info, ns, "Coordinates")) {
				points.add(new float[] { number(c, "XCoordinate"), number(c, "YCoordinate") });
			}
		}
		return points;
	}

	private void addShape(Element plane, String elementId, float[] b) {
		if (b == null) {
			return;
		}
		Element shape = plane.getOwnerDocument().createElementNS(BPMNDI_NS, "bpmndi:BPMNShape");
		plane.appendChild(shape);
		// Shape ids are the element id plus _shape and edge ids the element id plus _edge, so
		// model ids and DI ids never collide.
		shape.setAttribute("id", elementId + "_shape");
		shape.setAttribute("bpmnElement", elementId);
		Element bounds = plane.getOwnerDocument().createElementNS(DC_NS, "dc:Bounds");
		shape.appendChild(bounds);
		bounds.setAttribute("x", format(b[0]));
		bounds.setAttribute("y", format(b[1]));
		bounds.setAttribute("width", format(b[2]));
		bounds.setAttribute("height", format(b[3]));
	}

	private void addEdge(Element plane, String elementId, List<float[]> points) {
		Element edge = plane.getOwnerDocument().createElementNS(BPMNDI_NS, "bpmndi:BPMNEdge");
		plane.appendChild(edge);
		edge.setAttribute("id", elementId + "_edge");
		edge.setAttribute("bpmnElement", elementId);
		for (float[] p : points) {
			Element w = plane.getOwnerDocument().createElementNS(DI_NS, "di:waypoint");
			edge.appendChild(w);
			w.setAttribute("x", format(p[0]));
			w.setAttribute("y", format(p[1]));
		}
	}

	// ------------------------------------------------------------------ DOM helpers

	private static Document parse(File f) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// Any document that declares a DOCTYPE fails to parse.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return factory.newDocumentBuilder().parse(f);
	}

	private static Document newDocument() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.newDocument();
	}

	private static void write(Document doc, File f) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		// Indents nested elements by two spaces.
		t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		t.transform(new DOMSource(doc), new StreamResult(f));
	}

	private static Element add(Element parent, String name) {
		// The child takes its parent's namespace, so elements added under Package are XPDL
		// elements.
		Element e = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name);
		parent.appendChild(e);
		return e;
	}

	private static Element addBPMN(Element parent, String name) {
		Element e = parent.getOwnerDocument().createElementNS(BPMN_NS, name);
		parent.appendChild(e);
		return e;
	}

	/**
	 * Child elements of the given namespace and local name (any name when null).
	 */
	private static List<Element> children(Element parent, String ns, String name) {
		List<Element> res = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			// ns must not be null.
			if (n instanceof Element && ns.equals(n.getNamespaceURI()) && (name == null || name.equals(n.getLocalName()))) {
				res.add((Element) n);
			}
		}
		return res;
	}

	/**
	 * Descendant elements in document order, of the given namespace and local name (any name when null).
	 */
	private static List<Element> descendants(Element parent, String ns, String name) {
		List<Element> res = new ArrayList<Element>();
		// The parent itself is not included in the result.
		NodeList all = parent.getElementsByTagNameNS(ns, name == null ? "*" : name);
		for (int i = 0; i < all.getLength(); i++) {
			res.add((Element) all.item(i));
		}
		return res;
	}

	private static Element first(Element parent, String ns, String name) {
		// This is the first descendant in document order, not only a direct child.
		List<Element> res = descendants(parent, ns, name);
		return res.isEmpty() ? null : res.get(0);
	}

	private static String attr(Element e, String name, String defaultValue) {
		String v = e.getAttribute(name);
		// An absent attribute reads as empty and gives the default.
		return v.length() > 0 ? v : defaultValue;
	}

	private static String attrOf(Element e, String name) {
		return e == null ? null : e.getAttribute(name);
	}

	private static String text(Element e) {
		return e == null ? "" : e.getTextContent().trim();
	}

	private static float number(Element e, String name) {
		String v = e.getAttribute(name);
		// A missing attribute gives 0; text that is not a number throws NumberFormatException.
		return v.length() > 0 ? Float.parseFloat(v) : 0f;
	}

	private static String format(float f) {
		// Whole numbers print without a fraction: 120.0 gives 120, while 12.5 stays 12.5.
		return f == Math.rint(f) ? String.valueOf((long) f) : String.valueOf(f);
	}

	/**
	 * A reference may carry a namespace prefix (tns:Task_1); the id is its local part.
	 */
	private static String localRef(String ref) {
		// Without a colon, indexOf gives -1 and the whole string is kept; an empty reference stays
		// empty.
		return ref.substring(ref.indexOf(':') + 1);
	}

	/**
	 * XPDL ids may start with a digit or hold characters that XML ids cannot.
	 */
	private static String ncName(String id) {
		String res = id.replaceAll("[^A-Za-z0-9_.\\-]", "_");
		// Other characters become underscores, and a leading non-letter gets an underscore in
		// front: 1 step gives _1_step, and an empty id gives _.
		return res.length() == 0 || !Character.isLetter(res.charAt(0)) && res.charAt(0) != '_' ? "_" + res : res;
	}

	private static int indexOf(String[] values, String value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}
}
