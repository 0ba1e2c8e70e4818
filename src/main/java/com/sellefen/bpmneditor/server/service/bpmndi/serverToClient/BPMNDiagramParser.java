/*
 * parseBPMNDiagram first walks the definitions with a ModelVisitor that fills three maps: every
 * visited bean by id, the pool or lane that owns each bean, and the two ends of each flow and data
 * association. It then reads the plane twice, once to create shapes and nest them by those owners,
 * and once to create edges whose ends are looked up among the finished shapes. The visitor's
 * fields carry the current pool and lane from one visit call to the next. So the owners it records
 * depend on a pool being visited before the lanes and nodes inside it.
 */
package com.sellefen.bpmneditor.server.service.bpmndi.serverToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.CallActivityBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataInputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataOutputAssociationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateCatchEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.IntermediateThrowEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNDiagram;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge;
import com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.DiagramElement;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Point;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Builds the editor's interchange model of a BPMN DI diagram over the beans of its definitions.
 * Each shape and edge that shows a bean becomes a shape or edge bound to that bean, with its id,
 * bounds and way points. Shapes are nested as their beans are: a lane in its pool or parent lane, a
 * flow node or data in its lane (or the nearest of those that has a shape); edges stay on the plane
 * and join the shapes of the source and target of their flow or data association.
 */
public class BPMNDiagramParser {

	public static IBPMNDiagram parseBPMNDiagram(
			com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram diagram, DefinitionsBean defs)
			throws Exception {
		final Map<String, BaseElementBean> beans = new HashMap<String, BaseElementBean>();
		// Pools and flows are stored with a null owner, which ends the owner walk in the nesting
		// loop below.
		final Map<BaseElementBean, BaseElementBean> owners = new HashMap<BaseElementBean, BaseElementBean>();
		// The source and target of each flow and data association.
		final Map<BaseElementBean, BaseElementBean[]> ends = new HashMap<BaseElementBean, BaseElementBean[]>();
		new ModelVisitor(defs) {
			private BaseElementBean pool, lane, laneParent;

			public void visitPool(PoolBean p) {
				pool = add(p, null);
				// Until a lane is visited, the pool itself is the current lane, so the nodes of a
				// pool without lanes are owned by the pool.
				lane = pool;
			}

			public void visitLaneSet(LaneSetBean ls) {
				// Lanes of a top lane set belong to the pool.
				laneParent = pool;
			}

			public void visitChildLaneSet(LaneSetBean ls) {
				// Lanes of a child lane set belong to the lane being visited. parseLaneSet is
				// called while laneParent points at that lane, and the saved parent is restored
				// afterwards, so later lanes of the outer set still get the outer parent.
				BaseElementBean parent = laneParent;
				laneParent = lane;
				parseLaneSet(ls);
				laneParent = parent;
			}

			public void visitLane(LaneBean l) {
				lane = add(l, laneParent);
			}

			public void visitStartEvent(StartEventBean e) {
				add(e, lane);
			}

			public void visitTask(TaskBean e) {
				add(e, lane);
				for (DataInputAssociationBean a : e.getDataInputAssociations()) {
					// An input association reads its source into the task, and an output
					// association writes the task into its target. The association itself has no
					// owner and is later drawn as an edge.
					ends.put(add(a, null), new BaseElementBean[] { a.getSource(), e });
				}
				for (DataOutputAssociationBean a : e.getDataOutputAssociations()) {
					ends.put(add(a, null), new BaseElementBean[] { e, a.getTarget() });
				}
			}

			public void visitCallActivity(CallActivityBean e) {
				add(e, lane);
			}

			public void visitIntermediateCatchEvent(IntermediateCatchEventBean e) {
				add(e, lane);
			}

			public void visitIntermediateThrowEvent(IntermediateThrowEventBean e) {
				add(e, lane);
			}

			public void visitDataObject(DataObjectBean e) {
				add(e, lane);
			}

			public void visitGateway(GatewayBean e) {
				add(e, lane);
			}

			public void visitEndEvent(EndEventBean e) {
				add(e, lane);
			}

			public void visitSequenceFlow(SequenceFlowBean e) {
				ends.put(add(e, null), new BaseElementBean[] { e.getSourceNode(), e.getTargetNode() });
			}

			public void visitMessageFlow(MessageFlowBean e) {
				ends.put(add(e, null), new BaseElementBean[] { e.getSource(), e.getTarget() });
			}

			private BaseElementBean add(BaseElementBean bean, BaseElementBean owner) {
				// A later bean with the same id replaces the earlier one in the id map.
				beans.put(bean.getId(), bean);
				owners.put(bean, owner);
				return bean;
			}
		}.visitDefinitionsByPools();

		BPMNDiagram result = new BPMNDiagram();
		result.setId(diagram.getId() == null ? defs.getId() : diagram.getId());
		result.setName(diagram.getName());
		IDiagramElement plane = result.getRootElement();
		plane.setModelElement(defs);
		// Without a plane, the result is an empty diagram whose root shows the definitions.
		if (diagram.getBPMNPlane() == null) {
			return result;
		}
		((com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.DiagramElement) plane)
				.setId(diagram.getBPMNPlane().getId());

		// The shapes first, by the id of their bean, then nested as their beans are.
		Map<String, IDiagramElement> byId = new HashMap<String, IDiagramElement>();
		Map<BaseElementBean, BPMNShape> shapes = new LinkedHashMap<BaseElementBean, BPMNShape>();
		// A DI element whose bpmnElement names no visited bean is dropped. Shapes are keyed by
		// bean, so a second shape of one bean replaces the first in the nesting, but both DI ids
		// stay in byId.
		for (DiagramElement de : diagram.getBPMNPlane().getDiagramElement()) {
			BaseElementBean bean = beans.get(local(de.getBpmnElement()));
			if (de instanceof com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape && bean != null) {
				BPMNShape shape = new BPMNShape();
				// The loader finds an edge's ends by their ids among the views, which take their beans' ids.
				shape.setId(bean.getId());
				shape.setModelElement(bean);
				Bounds b = ((com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape) de).getBounds();
				if (b != null) {
					shape.getBounds().setX(b.getX());
					shape.getBounds().setY(b.getY());
					shape.getBounds().setWidth(b.getWidth());
					shape.getBounds().setHeight(b.getHeight());
				}
				shapes.put(bean, shape);
				byId.put(de.getId(), shape);
			}
		}
		for (Map.Entry<BaseElementBean, BPMNShape> entry : shapes.entrySet()) {
			BaseElementBean owner = owners.get(entry.getKey());
			// The walk climbs the owners to the nearest one that has a shape. A task in lane L of
			// pool P, where only P has a shape, is placed in P's shape; with no such owner it goes
			// on the plane.
			while (owner != null && !shapes.containsKey(owner)) {
				owner = owners.get(owner);
			}
			if (owner == null) {
				result.addDiagramElement(entry.getValue());
			} else {
				shapes.get(owner).addDiagramElement(entry.getValue());
				entry.getValue().setOwningElement(shapes.get(owner));
			}
		}

		// Edges come in a second pass, so their ends can be found whatever order the shapes have
		// in the plane.
		for (DiagramElement de : diagram.getBPMNPlane().getDiagramElement()) {
			BaseElementBean bean = beans.get(local(de.getBpmnElement()));
			if (de instanceof com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge && bean != null) {
				com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge e = (com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge) de;
				BPMNEdge edge = new BPMNEdge();
				edge.setId(de.getId());
				edge.setModelElement(bean);
				for (Point p : e.getWaypoint()) {
					edge.addWayPoint(new com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.Point(p.getX(), p.getY()));
				}
				// A bean with no recorded ends gets two nulls, so both of its ends fall back to
				// the DI element ids.
				BaseElementBean[] end = ends.containsKey(bean) ? ends.get(bean) : new BaseElementBean[2];
				BaseElementBean source = end[0];
				BaseElementBean target = end[1];
				// The shape of the model end comes first, and the DI sourceElement, looked up by
				// DI id, is used only when that end has no shape. A sequence flow from A to B with
				// shapes for both joins those shapes, whatever the DI says.
				edge.setSource(source != null && shapes.containsKey(source) ? shapes.get(source) : byId.get(local(e.getSourceElement())));
				edge.setTarget(target != null && shapes.containsKey(target) ? shapes.get(target) : byId.get(local(e.getTargetElement())));
				// Edges are never nested; they all sit on the plane.
				result.addDiagramElement(edge);
			}
		}
		return result;
	}

	private static String local(QName name) {
		// A missing reference yields null, which finds no bean.
		return name == null ? null : name.getLocalPart();
	}
}
