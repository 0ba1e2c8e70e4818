/*
 * generateBPMNDiagram makes one XmlContext and creates every XML object through its factory. It
 * fills the diagram and its plane from the editor diagram's root. addOwnedElements then walks the
 * owned elements depth-first and appends each edge and shape to that one plane.
 */
package com.sellefen.bpmneditor.server.service.bpmndi.clientToServer;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.cysafen.api.XmlContext;
import com.sellefen.cysafen.api.XmlContextFactory;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNDiagram;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNEdge;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNPlane;
import com.sellefen.easybpmn.bpmn20diagram.api.element.BPMNShape;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Bounds;
import com.sellefen.easybpmn.bpmn20diagram.api.element.DiagramElement;
import com.sellefen.easybpmn.bpmn20diagram.api.element.Point;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IPoint;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;

import javax.xml.namespace.QName;

/**
 * Builds the BPMN DI diagram of the editor's interchange model. Every shape and edge, at whatever
 * depth the editor owns it, goes flat into the plane in owning order (a container before what it
 * holds), with its own id and the id of its model element; bounds and way points are kept as they
 * are. The plane shows the collaboration of the definitions.
 */
public class BPMNDiagramGenerator {

	public static BPMNDiagram generateBPMNDiagram(IBPMNDiagram idiagram) throws Exception {
		XmlContext context = new XmlContextFactory().newContext();
		BPMNDiagram result = (BPMNDiagram) context.getXmlObjectFactory().create(BPMNDiagram.class);
		result.setId(idiagram.getId());
		result.setName(idiagram.getName());

		BPMNPlane plane = (BPMNPlane) context.getXmlObjectFactory().create(BPMNPlane.class);
		IDiagramElement root = idiagram.getRootElement();
		plane.setId(root.getId());
		IModelElement model = root.getModelElement();
		// When the definitions hold collaborations, the plane refers to the first one. Otherwise
		// it keeps the root's own model element, for example definitions without a collaboration.
		if (model instanceof DefinitionsBean && !((DefinitionsBean) model).getCollaborations().isEmpty()) {
			model = ((DefinitionsBean) model).getCollaborations().get(0);
		}
		// A root without a model element leaves the plane with no bpmnElement reference.
		plane.setBpmnElement(model == null ? null : new QName(model.getId()));
		addOwnedElements(context, root, plane);
		result.setBPMNPlane(plane);
		return result;
	}

	private static void addOwnedElements(XmlContext context, IDiagramElement owner, BPMNPlane plane) {
		for (IDiagramElement de : owner.getOwnedElements()) {
			DiagramElement element;
			if (de instanceof IEdge) {
				IEdge e = (IEdge) de;
				BPMNEdge edge = (BPMNEdge) context.getXmlObjectFactory().create(BPMNEdge.class);
				// An edge end that is missing or has no id leaves that reference null instead of
				// failing.
				edge.setSourceElement(e.getSource() == null || e.getSource().getId() == null ? null : new QName(e.getSource().getId()));
				edge.setTargetElement(e.getTarget() == null || e.getTarget().getId() == null ? null : new QName(e.getTarget().getId()));
				// Way points keep their order, so the DI edge runs along the same path as the
				// editor's edge.
				for (IPoint p : e.getWayPoints()) {
					Point point = (Point) context.getXmlObjectFactory().create(Point.class);
					point.setX(p.getX());
					point.setY(p.getY());
					edge.addWayPoint(point);
				}
				element = edge;
			} else if (de instanceof IShape) {
				BPMNShape shape = (BPMNShape) context.getXmlObjectFactory().create(BPMNShape.class);
				Bounds bounds = (Bounds) context.getXmlObjectFactory().create(Bounds.class);
				bounds.setX(((IShape) de).getBounds().getX());
				bounds.setY(((IShape) de).getBounds().getY());
				bounds.setWidth(((IShape) de).getBounds().getWidth());
				bounds.setHeight(((IShape) de).getBounds().getHeight());
				shape.setBounds(bounds);
				element = shape;
			} else {
				// An element that is neither edge nor shape is skipped together with everything it
				// owns, because the recursion below is never reached for it.
				continue;
			}
			element.setId(de.getId());
			// The bpmnElement is the id of the model element, and stays absent when the element
			// shows none.
			element.setBpmnElement(de.getModelElement() == null ? null : new QName(de.getModelElement().getId()));
			plane.addDiagramElement(element);
			// Recursing right after adding puts owned elements directly behind their owner: a pool
			// P holding lane L with task T, then a pool Q, comes out as P, L, T, Q.
			addOwnedElements(context, de, plane);
		}
	}
}
