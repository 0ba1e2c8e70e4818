/*
 * Builds BPMN project instances in memory, saves and opens them, and exports and imports them
 * through the writer and loader that ProjectInstanceClassLoaderService resolves from the project
 * type's qualified names. Each round trip is checked by comparing the output of describe before
 * and after. DiagramBuilder assembles the definitions, process, pool, lane set and DI diagram
 * together, keeping shapes by bean id so later lanes, nodes and edges can attach to their owners;
 * an owner must therefore be added before its children, and an edge's ends before the edge.
 * orderProject is the shared fixture, while other tests hand-write BPMN zips or XPDL files to
 * check import rules, then inspect exported XML through namespace-aware DOM queries.
 */
package com.sellefen.geasybpmneditor.server.plugin.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowNodeBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.CallActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ReceiveTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.SendTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.TerminateEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.TimerEventDefinitionBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.EventBasedGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ExclusiveGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.ParallelGatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.InterfaceBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.service.OperationBean;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNExportFormat;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IPoint;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.Point;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.project.ProjectInstanceClassLoaderService;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceLoader;
import com.sellefen.webeditor.shared.server.api.service.project.IProjectInstanceWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A descriptive BPMN project saved, opened, exported and imported through the writer and loader
 * that its project type names, called as the project service calls them.
 */
public class BPMNWorkflowProjectInstanceTest {

	/**
	 * A fresh folder for each test; every saved, exported and uploaded file is created under it,
	 * and JUnit deletes it after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Namespace that the exported BPMN elements are looked up in and that the hand-written BPMN
	 * zips declare.
	 */
	static final String BPMN_NS = "http://www.omg.org/spec/BPMN/20100524/MODEL";
	/**
	 * Namespace that the XPDL export is queried in and that the hand-written XPDL file declares.
	 */
	static final String XPDL_NS = "http://www.wfmc.org/2008/XPDL2.1";

	/** The definitions of a diagram under construction, with the diagram's shapes by model id. */
	public static class DiagramBuilder {
		public final DefinitionsBean defs = new DefinitionsBean();
		public final ProcessBean process = new ProcessBean();
		public final PoolBean pool = new PoolBean();
		public final LaneSetBean laneSet = new LaneSetBean();
		public final BPMNDiagram diagram = new BPMNDiagram();
		/**
		 * The shape of each bean added so far, keyed by bean id; shape and edge look up owners and
		 * ends here, so an id that was never added yields null from the map.
		 */
		final Map<String, BPMNShape> shapes = new HashMap<String, BPMNShape>();
		public final CollaborationBean collaboration = new CollaborationBean();

		/**
		 * Links the definitions, collaboration, process, lane set and a pool on that process,
		 * deriving each id from the given one: for "order" the ids are order_collaboration,
		 * order_process and order_laneSet, and the project name is "order project".
		 */
		public DiagramBuilder(String id) {
			defs.setId(id);
			defs.setName(id + " project");
			defs.setTargetNamespace("http://example.com/" + id);
			collaboration.setId(id + "_collaboration");
			defs.getCollaborations().add(collaboration);
			process.setId(id + "_process");
			process.setName("Order process");
			defs.getProcesses().add(process);
			laneSet.setId(id + "_laneSet");
			process.getLaneSets().add(laneSet);
			pool.setProcess(process);
			collaboration.getPools().add(pool);
			diagram.setId(id);
			diagram.getRootElement().setModelElement(defs);
			named(pool, "pool", "Shop");
			// The pool has no owner, so shape does not nest it, and the constructor adds it to the
			// diagram root itself.
			diagram.addDiagramElement(shape(pool, null, 10, 10, 800, 300));
		}

		/**
		 * Every lane goes into the single lane set, and its shape nests in the pool's shape at x
		 * 40 and the given y, 770 wide and 150 high.
		 */
		public LaneBean lane(String id, String name, double y) {
			LaneBean lane = named(new LaneBean(), id, name);
			laneSet.getLanes().add(lane);
			shape(lane, pool, 40, y, 770, 150);
			return lane;
		}

		public <T extends FlowNodeBean> T node(LaneBean lane, T node, String id, String name, double x, double y) {
			// DataInputBean, DataOutputBean and DataObjectBean are passed here too, so they are
			// placed among the lane's flow nodes like events and tasks.
			lane.getFlowNodes().add(named(node, id, name));
			boolean activity = node instanceof TaskBean || node instanceof CallActivityBean;
			// A TaskBean or CallActivityBean, or any subclass of these, is drawn 100 by 60;
			// everything else is drawn as a 36 by 36 square.
			shape(node, lane, x, y, activity ? 100 : 36, activity ? 60 : 36);
			return node;
		}

		public SequenceFlowBean flow(String id, FlowNodeBean source, FlowNodeBean target, double... points) {
			// A flow is named after its id plus " flow", as in "f4 flow", and the XPDL test looks
			// its transition up by that name.
			SequenceFlowBean flow = named(new SequenceFlowBean(), id, id + " flow");
			flow.setSourceNode(source);
			flow.setTargetNode(target);
			process.getSequenceFlows().add(flow);
			// The edge finds its ends' shapes by id, so both nodes must already have been added.
			edge(flow, source, target, points);
			return flow;
		}

		/**
		 * The shape's id is the bean's id plus "_di". With an owner, the shape is linked both
		 * ways: it goes into the owner's children and gets the owner as its owning element.
		 * Without an owner, the caller must add the shape to the diagram root, as the constructor
		 * and orderProject do for pools.
		 */
		BPMNShape shape(BaseElementBean bean, BaseElementBean owner, double x, double y, double w, double h) {
			BPMNShape shape = new BPMNShape();
			shape.setId(bean.getId() + "_di");
			shape.setModelElement(bean);
			shape.getBounds().setX(x);
			shape.getBounds().setY(y);
			shape.getBounds().setWidth(w);
			shape.getBounds().setHeight(h);
			if (owner != null) {
				shapes.get(owner.getId()).addDiagramElement(shape);
				shape.setOwningElement(shapes.get(owner.getId()));
			}
			// A bean registered later under the same id replaces this entry, so later lookups find
			// only the newer shape.
			shapes.put(bean.getId(), shape);
			return shape;
		}

		/**
		 * Points are read as x,y pairs, so f4's six numbers give the way points 368,60, 368,50 and
		 * 430,50. An odd count makes points[i + 1] run past the end of the array. Every edge is
		 * added at the diagram root, never inside a pool or lane.
		 */
		void edge(BaseElementBean bean, BaseElementBean source, BaseElementBean target, double... points) {
			BPMNEdge edge = new BPMNEdge();
			edge.setId(bean.getId() + "_di");
			edge.setModelElement(bean);
			edge.setSource(shapes.get(source.getId()));
			edge.setTarget(shapes.get(target.getId()));
			for (int i = 0; i < points.length; i += 2) {
				edge.addWayPoint(new Point(points[i], points[i + 1]));
			}
			diagram.addDiagramElement(edge);
		}

		/**
		 * Gives the instance the builder's definitions and diagram and names it after the
		 * definitions, for example "order project".
		 */
		public <T extends BPMNProjectInstance> T instance(T instance) {
			instance.setDefinitions(defs);
			instance.setBpmndiagram(diagram);
			instance.setName(defs.getName());
			return instance;
		}
	}

	/**
	 * setName(String) is found on the bean's runtime class, so one helper serves every bean type
	 * that has that method; a bean without a public one, or a setter that throws, ends in
	 * IllegalStateException.
	 */
	static <T extends BaseElementBean> T named(T bean, String id, String name) {
		bean.setId(id);
		try {
			bean.getClass().getMethod("setName", String.class).invoke(bean, name);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return bean;
	}

	/**
	 * A pool with two lanes, events of each kind, tasks of each type, a call activity, gateways, data
	 * with their associations, sequence flows, a collapsed pool and message flows to a task and to that pool.
	 */
	static BPMNProjectInstance orderProject() {
		DiagramBuilder b = new DiagramBuilder("order");
		OperationBean bill = named(new OperationBean(), "bill", "bill");
		InterfaceBean billing = named(new InterfaceBean(), "billing", "Billing");
		billing.getOperations().add(bill);
		// The interface hangs on the main pool, and billTask below refers to its operation, whose
		// name the opened project must still give.
		b.pool.getInterfaces().add(billing);
		LaneBean sales = b.lane("sales", "Sales", 10);
		LaneBean stock = b.lane("stock", "Stock", 160);
		// Node order per lane is fixed by call order: sales gets start, check, available, split
		// and billTask as its first five nodes, so the open test finds billTask at index 4, and
		// stock's fourth node, pack, at index 3.
		StartEventBean start = b.node(sales, new StartEventBean(), "start", "Order received", 60, 50);
		TaskBean check = b.node(sales, new TaskBean(), "check", "Check order", 130, 40);
		ExclusiveGatewayBean available = b.node(sales, new ExclusiveGatewayBean(), "available", "Available?", 270, 50);
		ParallelGatewayBean split = b.node(sales, new ParallelGatewayBean(), "split", "Split", 340, 50);
		ServiceTaskBean billTask = b.node(sales, new ServiceTaskBean(), "billTask", "Bill customer", 420, 20);
		billTask.setServiceName("BillingService");
		billTask.setOperation(bill);
		SendTaskBean notify = b.node(sales, new SendTaskBean(), "notify", "Notify stock", 420, 90);
		ReceiveTaskBean receive = b.node(stock, new ReceiveTaskBean(), "receive", "Receive notice", 420, 40);
		TaskBean ship = b.node(stock, new TaskBean(), "ship", "Ship", 560, 40);
		EndEventBean end = b.node(stock, new EndEventBean(), "end", "Done", 700, 50);
		StartEventBean daily = b.node(sales, new StartEventBean(), "daily", "Every morning", 60, 110);
		daily.getTriggers().add(new TimerEventDefinitionBean());
		IntermediateThrowEventBean invoice = b.node(sales, new IntermediateThrowEventBean(), "invoice", "Send invoice", 560, 20);
		invoice.getResults().add(new MessageEventDefinitionBean());
		b.node(sales, new DataInputBean(), "form", "Order form", 20, 20);
		b.node(sales, new DataOutputBean(), "receipt", "Receipt", 700, 110);
		CallActivityBean pack = b.node(stock, new CallActivityBean(), "pack", "Pack", 60, 40);
		// The call activity calls the very process it belongs to, which the export writes as
		// calledElement order_process.
		pack.setCalledElement(b.process);
		EventBasedGatewayBean choice = b.node(stock, new EventBasedGatewayBean(), "choice", "First event", 200, 50);
		IntermediateCatchEventBean paid = b.node(stock, new IntermediateCatchEventBean(), "paid", "Paid", 280, 20);
		paid.getTriggers().add(new MessageEventDefinitionBean());
		IntermediateCatchEventBean wait = b.node(stock, new IntermediateCatchEventBean(), "wait", "Wait a day", 280, 90);
		wait.getTriggers().add(new TimerEventDefinitionBean());
		EndEventBean cancel = b.node(stock, new EndEventBean(), "cancel", "Cancelled", 350, 90);
		cancel.getResults().add(new TerminateEventDefinitionBean());
		DataObjectBean order = b.node(stock, new DataObjectBean(), "orderData", "Order", 470, 110);
		// A second pool with no process and no lanes; it is added only to the collaboration and
		// the diagram root, and a message flow targets it below.
		PoolBean customer = named(new PoolBean(), "customer", "Customer");
		b.collaboration.getPools().add(customer);
		b.diagram.addDiagramElement(b.shape(customer, null, 10, 320, 800, 80));
		b.flow("f1", start, check, 96, 78, 140, 78);
		b.flow("f2", check, available, 240, 78, 280, 78);
		b.flow("f3", available, split, 316, 78, 350, 78);
		b.flow("f4", split, billTask, 368, 60, 368, 50, 430, 50);
		b.flow("f5", split, notify, 368, 96, 368, 120, 430, 120);
		b.flow("f6", receive, ship, 530, 230, 570, 230);
		b.flow("f7", ship, end, 670, 230, 710, 230);
		// f8 bends three times, so its edge carries four way points going down, across and back up
		// to end.
		b.flow("f8", available, end, 298, 96, 298, 270, 718, 270, 718, 246);
		b.flow("f9", daily, check, 96, 128, 140, 90);
		b.flow("f10", pack, choice, 160, 230, 210, 230);
		b.flow("f11", choice, paid, 236, 220, 290, 200);
		b.flow("f12", choice, wait, 236, 240, 290, 260);
		b.flow("f13", wait, cancel, 316, 268, 360, 268);
		b.flow("f14", paid, invoice, 298, 196, 578, 56);
		// Data associations are built by hand because they are not named; read hangs on check with
		// order as its source, and its edge runs from order's shape to check's.
		DataInputAssociationBean read = new DataInputAssociationBean();
		read.setId("readOrder");
		read.setSource(order);
		check.getDataInputAssociations().add(read);
		b.edge(read, order, check, 488, 110, 180, 100);
		DataOutputAssociationBean write = new DataOutputAssociationBean();
		write.setId("writeOrder");
		write.setTarget(order);
		billTask.getDataOutputAssociations().add(write);
		b.edge(write, billTask, order, 470, 80, 488, 110);
		// Message flows belong to the collaboration, not the process; notice joins two tasks in
		// different lanes, and shipped targets the customer pool itself.
		MessageFlowBean notice = named(new MessageFlowBean(), "notice", "Notice");
		notice.setSource(notify);
		notice.setTarget(receive);
		b.collaboration.getMessageFlows().add(notice);
		b.edge(notice, notify, receive, 470, 160, 470, 210);
		MessageFlowBean shipped = named(new MessageFlowBean(), "shipped", "Shipped");
		shipped.setSource(ship);
		shipped.setTarget(customer);
		b.collaboration.getMessageFlows().add(shipped);
		b.edge(shipped, ship, customer, 610, 260, 610, 320);
		return b.instance(new BPMNProjectInstance());
	}

	/** Each element at its depth: its model's kind, id and name, then its bounds or way points and ends. */
	static String describe(IDiagramElement owner, String indent) {
		StringBuilder res = new StringBuilder();
		// Recursion on each owned element gives a depth-first listing: each child line follows its
		// parent's line and is indented two more spaces, in the order getOwnedElements returns.
		for (IDiagramElement e : owner.getOwnedElements()) {
			BaseElementBean bean = (BaseElementBean) e.getModelElement();
			res.append(indent).append(bean.getClass().getSimpleName()).append(' ').append(bean.getId());
			// The name, and the kinds of an event's definitions, of the beans that have them.
			for (String getter : new String[] { "getName", "getTriggers", "getResults" }) {
				try {
					// getTriggers and getResults return lists, whose items are named by simple
					// class; getName's value is quoted and prints as 'null' when unset, as in the
					// XPDL test's "SequenceFlowBean t2 'null'".
					Object value = bean.getClass().getMethod(getter).invoke(bean);
					if (value instanceof List) {
						for (Object definition : (List<?>) value) {
							res.append(' ').append(definition.getClass().getSimpleName());
						}
					} else {
						res.append(" '").append(value).append("'");
					}
				} catch (NoSuchMethodException ex) {
					// a data association has no name, only events have definitions
				} catch (Exception ex) {
					throw new IllegalStateException(ex);
				}
			}
			// Any element that is not a shape is cast to an edge, so a third kind of diagram
			// element would throw ClassCastException.
			if (e instanceof IShape) {
				IShape s = (IShape) e;
				res.append(" at ").append(s.getBounds().getX()).append(',').append(s.getBounds().getY()).append(" size ")
						.append(s.getBounds().getWidth()).append('x').append(s.getBounds().getHeight());
			} else {
				IEdge edge = (IEdge) e;
				// Edge ends are printed by their model ids, then the way points; an edge with no
				// way points ends in a bare " by".
				res.append(' ').append(edge.getSource().getModelElement().getId()).append("->")
						.append(edge.getTarget().getModelElement().getId()).append(" by");
				for (IPoint p : edge.getWayPoints()) {
					res.append(' ').append(p.getX()).append(',').append(p.getY());
				}
			}
			res.append('\n').append(describe(e, indent + "  "));
		}
		return res.toString();
	}

	static String describe(IProjectInstance instance) {
		// Tests compare whole projects by this text, so equal text means the same tree, types,
		// ids, names, event definitions, bounds and way points, in the same order.
		return describe(((BPMNProjectInstance) instance).getBpmndiagram().getRootElement(), "");
	}

	IProjectInstanceLoader loader(IProjectType type) throws Exception {
		// Resolved from the qualified name the project type gives, so the test runs whatever
		// loader class the type is configured with.
		return ProjectInstanceClassLoaderService.getInstance().getInstanceLoader(type.getProjectInstanceLoaderQname());
	}

	IProjectInstanceWriter writer(IProjectType type) throws Exception {
		// Resolved from the writer's qualified name on the project type, as with the loader.
		return ProjectInstanceClassLoaderService.getInstance().getInstanceWriter(type.getProjectInstanceWriteQname());
	}

	/** The single instance the loader makes of the file in the given format. */
	BPMNProjectInstance load(IProjectType type, File file, IProjectInstanceFormat format) throws Exception {
		List<IProjectInstance> instances = loader(type).getProjectInstances(Arrays.asList(file), format);
		// Fails the test unless the loader turns the one file into exactly one instance.
		assertEquals(1, instances.size());
		return (BPMNProjectInstance) instances.get(0);
	}

	/** A copy of the file in a new folder, as the upload service leaves an uploaded file. */
	File upload(File file) throws Exception {
		// Keeps the file name but puts the copy in its own new folder, so Files.copy never meets
		// an existing target.
		File uploaded = new File(tmp.newFolder(), file.getName());
		Files.copy(file.toPath(), uploaded.toPath());
		return uploaded;
	}

	static Document parse(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getElementsByTagNameNS finds nothing and getNamespaceURI
		// gives null.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml));
	}

	/** The values of the attribute on the elements of the given namespace and name, joined by commas. */
	static String values(Document doc, String ns, String name, String attribute) {
		StringBuilder res = new StringBuilder();
		// Elements come in document order. An element without the attribute adds an empty value,
		// as DOM getAttribute gives "", and no matching element gives an empty string.
		for (int i = 0; i < doc.getElementsByTagNameNS(ns, name).getLength(); i++) {
			res.append(i == 0 ? "" : ",").append(((Element) doc.getElementsByTagNameNS(ns, name).item(i)).getAttribute(attribute));
		}
		return res.toString();
	}

	/** The coordinates in the element of the given name that has the given Name, as "x,y x,y". */
	static String coordinates(Document doc, String name, String nameAttribute) {
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < doc.getElementsByTagNameNS(XPDL_NS, name).getLength(); i++) {
			Element e = (Element) doc.getElementsByTagNameNS(XPDL_NS, name).item(i);
			// The name test sits in the loop condition, so an element with a different Name adds
			// nothing. Every descendant Coordinates of a matching element is collected, so the
			// Transition named "f4 flow" gives "368,60 368,50 430,50".
			for (int j = 0; nameAttribute.equals(e.getAttribute("Name")) && j < e.getElementsByTagNameNS(XPDL_NS, "Coordinates").getLength(); j++) {
				Element c = (Element) e.getElementsByTagNameNS(XPDL_NS, "Coordinates").item(j);
				res.append(j == 0 ? "" : " ").append(c.getAttribute("XCoordinate")).append(',').append(c.getAttribute("YCoordinate"));
			}
		}
		return res.toString();
	}

	@Test
	public void savedProjectOpensWithTheSameDiagramAndExportsAsBPMNThatImportsBack() throws Exception {
		BPMNProjectInstance project = orderProject();
		IProjectType type = project.getProjectType();
		File projectDir = tmp.newFolder("projects");
		// The saved file is named after the definitions' id, which here is order.
		File saved = writer(type).writeProjectFile(project, projectDir);
		assertEquals(new File(projectDir, "order.zip"), saved);
		// A second project saved into the same folder, so opening order.zip must read only its own
		// project.
		DiagramBuilder other = new DiagramBuilder("other");
		other.node(other.lane("otherLane", "Other", 10), new TaskBean(), "otherTask", "Other task", 50, 50);
		writer(type).writeProjectFile(other.instance(new BPMNProjectInstance()), projectDir);

		// Opened in the project type's own format and compared, element by element, with the
		// in-memory original.
		BPMNProjectInstance opened = load(type, saved, type.getProjectTypeFormat());
		assertEquals(describe(project), describe(opened));
		assertEquals("order project", opened.getName());
		assertEquals(1, opened.getDefinitions().getProcesses().size());
		// Index 4 of the first lane (sales) is billTask, by the order in which orderProject added
		// its nodes.
		ServiceTaskBean billTask = (ServiceTaskBean) opened.getDefinitions().getProcesses().get(0).getLaneSets().get(0)
				.getLanes().get(0).getFlowNodes().get(4);
		assertEquals("BillingService", billTask.getServiceName());
		assertEquals("bill", billTask.getOperation().getName());
		CallActivityBean pack = (CallActivityBean) opened.getDefinitions().getProcesses().get(0).getLaneSets().get(0)
				.getLanes().get(1).getFlowNodes().get(3);
		// The call activity's called element must resolve to the opened process, not be left
		// unset.
		assertEquals(opened.getDefinitions().getProcesses().get(0), pack.getCalledElement());

		// The BPMN export is the project zip; its BPMN_<id>.xml is BPMN 2.0 naming the elements.
		File exported = writer(type).writeProjectFile(saved, BPMNExportFormat.BPMN, tmp.newFolder());
		try (ZipFile zip = new ZipFile(exported)) {
			Document bpmn = parse(zip.getInputStream(zip.getEntry("BPMN_order.xml")).readAllBytes());
			assertEquals(BPMN_NS, bpmn.getDocumentElement().getNamespaceURI());
			// Values come in document order, so these checks also fix the order in which the
			// export writes participants, lanes and events.
			assertEquals("Shop,Customer", values(bpmn, BPMN_NS, "participant", "name"));
			assertEquals("Sales,Stock", values(bpmn, BPMN_NS, "lane", "name"));
			assertEquals("Order received,Every morning", values(bpmn, BPMN_NS, "startEvent", "name"));
			assertEquals("Check order,Ship", values(bpmn, BPMN_NS, "task", "name"));
			assertEquals("Bill customer", values(bpmn, BPMN_NS, "serviceTask", "name"));
			assertEquals("Notify stock", values(bpmn, BPMN_NS, "sendTask", "name"));
			assertEquals("Receive notice", values(bpmn, BPMN_NS, "receiveTask", "name"));
			assertEquals("Available?", values(bpmn, BPMN_NS, "exclusiveGateway", "name"));
			assertEquals("Split", values(bpmn, BPMN_NS, "parallelGateway", "name"));
			assertEquals("Done,Cancelled", values(bpmn, BPMN_NS, "endEvent", "name"));
			assertEquals("Paid,Wait a day", values(bpmn, BPMN_NS, "intermediateCatchEvent", "name"));
			// calledElement holds the process id, order_process, from DiagramBuilder's naming.
			assertEquals("order_process", values(bpmn, BPMN_NS, "callActivity", "calledElement"));
			assertEquals("Order form", values(bpmn, BPMN_NS, "dataInput", "name"));
			assertEquals("f1,f2,f3,f4,f5,f6,f7,f8,f9,f10,f11,f12,f13,f14", values(bpmn, BPMN_NS, "sequenceFlow", "id"));
			// Message flow ends are written as ids: the task notify and ship, and the customer
			// pool for shipped.
			assertEquals("notify,ship", values(bpmn, BPMN_NS, "messageFlow", "sourceRef"));
			assertEquals("receive,customer", values(bpmn, BPMN_NS, "messageFlow", "targetRef"));
		}
		// The exported zip, copied to a new folder, must import back as BPMN to the same
		// description as the original project.
		assertEquals(describe(project), describe(load(type, upload(exported), BPMNExportFormat.BPMN)));
	}

	@Test
	public void zipWithoutProcessIsRefused() throws Exception {
		// A zip holding definitions with no process and an empty diagram, its entries named in the
		// same pattern the writer uses.
		File zip = new File(tmp.newFolder(), "empty.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("BPMN_empty.xml"));
			out.write(("<definitions xmlns='" + BPMN_NS + "' id='empty' targetNamespace='urn:empty'/>").getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("empty_diagram.xml"));
			out.write("<BPMNDiagram xmlns='http://www.omg.org/spec/BPMN/20100524/DI' id='empty'/>".getBytes(StandardCharsets.UTF_8));
		}
		try {
			// A fresh instance is used only for its project type; it carries no content.
			load(new BPMNProjectInstance().getProjectType(), zip, BPMNExportFormat.BPMN);
			fail("a zip without a process");
		} catch (ServiceException e) {
			// The message is also passed as the assertion text, so a different refusal shows what
			// it said.
			assertTrue(e.getMessage(), e.getMessage().contains("do not describe a BPMN 2.0 Descriptive WorkFlow"));
		}
	}

	@Test
	public void projectWhoseIdStartsWithBPMN_OpensAndExportsItsLayout() throws Exception {
		// An id that itself starts with BPMN_, the prefix the export puts on its BPMN entry.
		DiagramBuilder b = new DiagramBuilder("BPMN_order");
		b.node(b.lane("orderLane", "Order", 10), new TaskBean(), "orderTask", "Take order", 50, 50);
		BPMNProjectInstance project = b.instance(new BPMNProjectInstance());
		IProjectType type = project.getProjectType();
		File saved = writer(type).writeProjectFile(project, tmp.newFolder("projects"));
		// The saved project file is opened in the BPMN export format here, not the type's own
		// format.
		assertEquals(describe(project), describe(load(type, saved, BPMNExportFormat.BPMN)));
		Document doc = parse(Files.readAllBytes(writer(type).writeProjectFile(saved, BPMNExportFormat.XPDL, tmp.newFolder()).toPath()));
		// The task placed at 50,50 comes out of the XPDL export at the same coordinates, with no
		// decimal part.
		assertEquals("50,50", coordinates(doc, "Activity", "Take order"));
	}

	@Test
	public void childLaneSetKeepsItsLanesThroughSaveAndOpen() throws Exception {
		DiagramBuilder b = new DiagramBuilder("nested");
		LaneBean sales = b.lane("sales", "Sales", 10);
		LaneSetBean child = new LaneSetBean();
		child.setId("salesLanes");
		sales.setChildLaneSet(child);
		LaneBean north = named(new LaneBean(), "north", "North");
		child.getLanes().add(north);
		// north's shape nests in sales's shape; north itself sits only in sales's child lane set,
		// not in the process's top lane set.
		b.shape(north, sales, 70, 10, 740, 75);
		b.node(north, new TaskBean(), "call", "Call", 100, 20);
		BPMNProjectInstance project = b.instance(new BPMNProjectInstance());
		IProjectType type = project.getProjectType();
		BPMNProjectInstance opened = load(type, writer(type).writeProjectFile(project, tmp.newFolder("projects")), BPMNExportFormat.BPMN);
		LaneSetBean laneSet = opened.getDefinitions().getProcesses().get(0).getLaneSets().get(0);
		// Only sales is at the top level, so north must stay under it rather than be moved into
		// the top lane set.
		assertEquals(1, laneSet.getLanes().size());
		assertEquals("north", laneSet.getLanes().get(0).getChildLaneSet().getLanes().get(0).getId());
	}

	@Test
	public void processWithAnEmptyLaneSetGetsADefaultLane() throws Exception {
		File zip = new File(tmp.newFolder(), "lanes.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("BPMN_lanes.xml"));
			// A lane set with no lanes, and a task that no lane lists.
			out.write(("<definitions xmlns='" + BPMN_NS + "' id='lanes' targetNamespace='urn:lanes'><process id='p'>"
					+ "<laneSet id='ls'/><task id='t' name='T'/></process></definitions>").getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("lanes_diagram.xml"));
			out.write("<BPMNDiagram xmlns='http://www.omg.org/spec/BPMN/20100524/DI' id='lanes'/>".getBytes(StandardCharsets.UTF_8));
		}
		BPMNProjectInstance opened = load(new BPMNProjectInstance().getProjectType(), zip, BPMNExportFormat.BPMN);
		LaneBean lane = opened.getDefinitions().getProcesses().get(0).getLaneSets().get(0).getLanes().get(0);
		// The loader fills the empty lane set with a lane whose id is the process id plus _lane,
		// and puts the task in it.
		assertEquals("p_lane", lane.getId());
		assertEquals("t", lane.getFlowNodes().get(0).getId());
	}

	@Test
	public void xpdlExportNamesTheElementsWithTheirCoordinatesAndImportsBack() throws Exception {
		BPMNProjectInstance project = orderProject();
		IProjectType type = project.getProjectType();
		File saved = writer(type).writeProjectFile(project, tmp.newFolder("projects"));
		// Exported from the saved zip, not from the in-memory project.
		File xpdl = writer(type).writeProjectFile(saved, BPMNExportFormat.XPDL, tmp.newFolder());

		Document doc = parse(Files.readAllBytes(xpdl.toPath()));
		assertEquals(XPDL_NS, doc.getDocumentElement().getNamespaceURI());
		assertEquals("Shop,Customer", values(doc, XPDL_NS, "Pool", "Name"));
		assertEquals("Sales,Stock", values(doc, XPDL_NS, "Lane", "Name"));
		// Events and gateways are XPDL Activities too, while the data input, data output and data
		// object are not among them; the names follow each lane's node order, sales then stock.
		assertEquals("Order received,Check order,Available?,Split,Bill customer,Notify stock,Every morning,Send invoice,"
				+ "Receive notice,Ship,Done,Pack,First event,Paid,Wait a day,Cancelled", values(doc, XPDL_NS, "Activity", "Name"));
		assertEquals("f1,f2,f3,f4,f5,f6,f7,f8,f9,f10,f11,f12,f13,f14", values(doc, XPDL_NS, "Transition", "Id"));
		assertEquals("notice,shipped", values(doc, XPDL_NS, "MessageFlow", "Id"));
		// A lane's coordinates are its shape's x and y, 40 and 160 as lane("stock", ..., 160) set
		// them.
		assertEquals("40,160", coordinates(doc, "Lane", "Stock"));
		assertEquals("130,40", coordinates(doc, "Activity", "Check order"));
		// "f4 flow" is the name flow gave f4, and its three way points come out in order.
		assertEquals("368,60 368,50 430,50", coordinates(doc, "Transition", "f4 flow"));

		// The XPDL file, copied to a new folder, must import back to the same description as the
		// original.
		assertEquals(describe(project), describe(load(type, upload(xpdl), BPMNExportFormat.XPDL)));
	}

	@Test
	public void xpdlWithTwoProcessesKeepsBothPoolsPlacesNodesWithoutGraphicsAndAFileThatIsNotXpdlIsRefused() throws Exception {
		File xpdl = new File(tmp.newFolder(), "two.xpdl");
		Files.write(xpdl.toPath(), ("<Package xmlns='" + XPDL_NS + "' Id='two' Name='Two'><Pools>"
				+ "<Pool Id='shop' Name='Shop' Process='p1' BoundaryVisible='true'><NodeGraphicsInfos><NodeGraphicsInfo Width='600' Height='200'>"
				+ "<Coordinates XCoordinate='0' YCoordinate='0'/></NodeGraphicsInfo></NodeGraphicsInfos></Pool>"
				+ "<Pool Id='customer' Name='Customer' Process='p2' BoundaryVisible='true'><NodeGraphicsInfos><NodeGraphicsInfo Width='600' Height='100'>"
				+ "<Coordinates XCoordinate='0' YCoordinate='250'/></NodeGraphicsInfo></NodeGraphicsInfos></Pool></Pools>"
				+ "<WorkflowProcesses><WorkflowProcess Id='p1' Name='Sell'><Activities>"
				+ "<Activity Id='a1' Name='Sell'><Implementation><No/></Implementation><NodeGraphicsInfos><NodeGraphicsInfo Width='100' Height='60'>"
				+ "<Coordinates XCoordinate='50' YCoordinate='50'/></NodeGraphicsInfo></NodeGraphicsInfos></Activity>"
				// an inclusive gateway, which the beans cannot hold, is left out with its transition
				+ "<Activity Id='a2' Name='Either'><Route GatewayType='Inclusive'/></Activity>"
				// an end event without graphics gets a place, so its transition has both ends
				+ "<Activity Id='a3' Name='Sold'><Event><EndEvent/></Event></Activity></Activities>"
				+ "<Transitions><Transition Id='t1' From='a1' To='a2'/><Transition Id='t2' From='a1' To='a3'/></Transitions></WorkflowProcess>"
				+ "<WorkflowProcess Id='p2' Name='Buy'/></WorkflowProcesses></Package>").getBytes(StandardCharsets.UTF_8));
		// Each pool names its own process; p2 has no activities, so the Customer pool comes back
		// with no children.
		BPMNProjectInstance imported = load(new BPMNProjectInstance().getProjectType(), xpdl, BPMNExportFormat.XPDL);
		// the pool without lanes gets one for its task
		assertEquals("PoolBean shop 'Shop' at 0.0,0.0 size 600.0x200.0\n"
				+ "  LaneBean p1_lane 'Shop' at 30.0,0.0 size 570.0x200.0\n"
				+ "    TaskBean a1 'Sell' at 50.0,50.0 size 100.0x60.0\n"
				+ "    EndEventBean a3 'Sold' at 200.0,50.0 size 0.0x0.0\n"
				+ "PoolBean customer 'Customer' at 0.0,250.0 size 600.0x100.0\n"
				+ "SequenceFlowBean t2 'null' a1->a3 by\n", describe(imported));
		// the editor finds a loaded edge's ends among its views by id, a view's id being its bean's
		IDiagramElement t2 = new ArrayList<IDiagramElement>(imported.getBpmndiagram().getRootElement().getOwnedElements()).get(2);
		assertEquals("a3", ((IEdge) t2).getTarget().getId());

		File text = new File(tmp.newFolder(), "notes.xpdl");
		// Plain text with an xpdl extension, so the refusal must come from the content, not the
		// file name.
		Files.write(text.toPath(), "not XPDL".getBytes(StandardCharsets.UTF_8));
		try {
			load(new BPMNProjectInstance().getProjectType(), text, BPMNExportFormat.XPDL);
			fail("a file that is not XPDL");
		} catch (ServiceException e) {
			// The message is also the assertion text, so an unexpected refusal shows what it said.
			assertTrue(e.getMessage(), e.getMessage().contains("is not an XPDL 2 file"));
		}
	}
}
