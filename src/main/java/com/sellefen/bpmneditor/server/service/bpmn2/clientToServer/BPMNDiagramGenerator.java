/*
 * Builds a BPMN diagram-interchange object from an editor definitions bean. generateBPMNDiagram
 * creates one diagram and one plane through an XML context's object factory, then runs an
 * anonymous ModelVisitor over the definitions pool by pool. The collaboration callback names the
 * plane after the collaboration id. The other callbacks append a shape for each pool, lane, start
 * event, task, gateway and end event, or an edge for each sequence and message flow, to that
 * shared plane. The plane is attached to the diagram only after the traversal ends.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.CollaborationBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.graphics.GraphicElementBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.graphics.Waypoint;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.cysafen.api.XmlContext;
import com.sellefen.cysafen.api.XmlContextFactory;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNPlane;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Point;

import javax.xml.namespace.QName;

public class BPMNDiagramGenerator {

	/**
	 * Each shape and edge reuses the model element's id both as its own id and as its bpmnElement
	 * reference. This is what lets BPMNDiagramParser match diagram entries back to model elements
	 * by id.
	 */
	public static BPMNDiagram generateBPMNDiagram(DefinitionsBean defs) throws Exception {
		XmlContext context = new XmlContextFactory().newContext();
		
		// The diagram takes the id of the definitions. BPMNDiagramParser.assignInfo asserts this
		// equality when reading the file back.
		BPMNDiagram result = (BPMNDiagram) context.getXmlObjectFactory().create(BPMNDiagram.class);
		result.setId(defs.getId());
		result.setName(defs.getName());
		
		// The plane is final because the anonymous visitor captures it. Its id and bpmnElement
		// stay unset unless a collaboration is visited.
		final BPMNPlane plane = (BPMNPlane) context.getXmlObjectFactory().create(BPMNPlane.class);
		
		new ModelVisitor(defs) {		
			
			@Override
			public void visitCollaboration(CollaborationBean coll) {
				// The QName is built from the id alone, so the reference carries no namespace.
				plane.setBpmnElement(new QName(coll.getId()));
				plane.setId(coll.getId());
			}
			
			@Override
			public void visitPool(PoolBean pool) {
				addShape(pool.getId(), pool);
			}

			@Override
			public void visitLane(LaneBean lane) {
				addShape(lane.getId(), lane);
			}

			public void visitStartEvent(StartEventBean e) {
				addShape(e.getId(), e);
			}

			public void visitTask(TaskBean e) {
				addShape(e.getId(), e);
			}

			public void visitGateway(GatewayBean e) {
				addShape(e.getId(), e);
			}

			public void visitEndEvent(EndEventBean e) {
				addShape(e.getId(), e);
			}

			public void visitSequenceFlow(SequenceFlowBean e) {
				// Edge ends are identified by the ids of the source and target nodes, not by the
				// flow's own coordinates.
				addEdge(e.getId(), e.getSourceNode().getId(), e.getTargetNode().getId() , e);
			}

			public void visitMessageFlow(MessageFlowBean e) {
				addEdge(e.getId(), e.getSource().getId(), e.getTarget().getId(), e);
			}

			// Waypoints are written in order: the left point first, then the stored bends, then
			// the right point. An edge with no bends therefore still gets exactly two points. For
			// example, left (10,20), one bend (50,20) and right (50,80) give three points. The
			// parser reads the first and last of these back as the ends.
			private void addEdge(String id, String source, String target, GraphicElementBean e) {
				BPMNEdge edge = (BPMNEdge) context.getXmlObjectFactory().create(BPMNEdge.class);
				edge.setBpmnElement(new QName(id));
				edge.setId(id);
				
				edge.setSourceElement(new QName(source));
				edge.setTargetElement(new QName(target));
				
				Point p1 = (Point) context.getXmlObjectFactory().create(Point.class);
				
				p1.setX(e.getX_left());
				p1.setY(e.getY_left());
				
				edge.addWayPoint(p1);
				
				// A null waypoint list is treated as having no bends.
				if (e.getWaypoints()!=null) {
					for (Waypoint wp : e.getWaypoints()) {
						Point p = (Point) context.getXmlObjectFactory().create(Point.class);
						p.setX(wp.getX());
						p.setY(wp.getY());
						edge.addWayPoint(p);
					}
				}
				
				Point p2 = (Point) context.getXmlObjectFactory().create(Point.class);
				
				p2.setX(e.getX_right());
				p2.setY(e.getY_right());
				
				edge.addWayPoint(p2);
				
				plane.addDiagramElement(edge);				
			}

			// The bounds corner is the element's left x and y, plus its width and height. For
			// example, a task at (100,40) of size 80x60 becomes x=100, y=40, width=80, height=60.
			private void addShape(String id, GraphicElementBean geb) {
				BPMNShape shape = (BPMNShape) context.getXmlObjectFactory().create(BPMNShape.class);
				shape.setBpmnElement(new QName(id));
				shape.setId(id);
				Bounds bounds = (Bounds) context.getXmlObjectFactory().create(Bounds.class);
				bounds.setX(geb.getX_left());
				bounds.setY(geb.getY_left());
				bounds.setHeight(geb.getHeight());
				bounds.setWidth(geb.getWidth());
				shape.setBounds(bounds);
				plane.addDiagramElement(shape);
			}
		}.visitDefinitionsByPools();
		
		// Attaching the plane after the traversal means the diagram receives every shape and edge
		// added above.
		result.setBPMNPlane(plane);
		
		return result;
	}
}
