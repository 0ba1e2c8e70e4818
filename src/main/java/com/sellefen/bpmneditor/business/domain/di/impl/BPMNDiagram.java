/*
 * Holds a diagram's id, name, document, resolution and styles, plus a BPMNPlane created with the
 * diagram as its root; elements added through addDiagramElement hang under that plane. getClone
 * copies the element tree in two passes. First, copyOwnedElements walks the plane's owned elements
 * depth first, creates a BPMNEdge or a BPMNShape for each one, and records each original-to-copy
 * pair in a map. Then the map is scanned to point each copied edge at the copies of its source and
 * target. Model elements and style objects are shared with the original, not copied.
 */
package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IBounds;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IPoint;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.Point;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IStyle;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.DiagramElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Interchange model of a BPMN diagram: a plane that owns the top-level shapes and edges.
 */
public class BPMNDiagram implements IBPMNDiagram {

	private String id;

	private String name;

	private String document;

	private double resolution;

	private BPMNPlane plane = new BPMNPlane();

	private HashSet<IStyle> styles = new HashSet<IStyle>();

	/**
	 * Every diagram, a clone included, gets its plane linked back to it here.
	 */
	public BPMNDiagram() {
		plane.setOwningDiagram(this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public double getResolution() {
		return resolution;
	}

	public void setResolution(double resolution) {
		this.resolution = resolution;
	}

	public IDiagramElement getRootElement() {
		return plane;
	}

	public HashSet<IStyle> getStyles() {
		return styles;
	}

	/**
	 * Adds a top-level element to the plane, which becomes its owner.
	 */
	public void addDiagramElement(IDiagramElement diagramElement) {
		plane.addDiagramElement(diagramElement);
		// Both sides of the link are set here: the plane lists the element, and the element points
		// back at the plane.
		diagramElement.setOwningElement(plane);
	}

	public IBPMNDiagram getClone() {
		BPMNDiagram clone = new BPMNDiagram();
		clone.id = id;
		clone.name = name;
		clone.document = document;
		clone.resolution = resolution;
		// The styles are shared: the clone's set holds the same style objects as the original.
		clone.styles.addAll(styles);
		clone.plane.setId(plane.getId());
		clone.plane.setModelElement(plane.getModelElement());
		Map<IDiagramElement, IDiagramElement> copies = new HashMap<IDiagramElement, IDiagramElement>();
		// The plane maps to the clone's plane, so an edge that ends at the plane itself still
		// resolves to a copy.
		copies.put(plane, clone.plane);
		copyOwnedElements(plane, clone.plane, copies);
		// The ends of an edge are set once every element has its copy.
		for (Map.Entry<IDiagramElement, IDiagramElement> entry : copies.entrySet()) {
			// Edge ends are resolved only after the whole tree is copied, because an edge may
			// point at an element visited later, such as a shape in another lane.
			if (entry.getKey() instanceof IEdge) {
				IEdge edge = (IEdge) entry.getKey();
				IEdge copy = (IEdge) entry.getValue();
				// An end that is not in the map, because it lies outside the copied tree, becomes
				// null in the copy.
				copy.setSource(copyOf(edge.getSource(), copies));
				copy.setTarget(copyOf(edge.getTarget(), copies));
			}
		}
		return clone;
	}

	private static IDiagramElement copyOf(IDiagramElement element, Map<IDiagramElement, IDiagramElement> copies) {
		// A null end stays null, and an element missing from the map also yields null.
		return element == null ? null : copies.get(element);
	}

	private static void copyOwnedElements(IDiagramElement owner, IDiagramElement ownerCopy,
			Map<IDiagramElement, IDiagramElement> copies) {
		for (IDiagramElement element : owner.getOwnedElements()) {
			DiagramElement copy;
			// Any element that is not an edge is copied as a BPMNShape; its bounds are copied only
			// when it is an IShape.
			if (element instanceof IEdge) {
				BPMNEdge edgeCopy = new BPMNEdge();
				for (IPoint point : ((IEdge) element).getWayPoints())
					edgeCopy.addWayPoint(new Point(point.getX(), point.getY()));
				copy = edgeCopy;
			} else {
				BPMNShape shapeCopy = new BPMNShape();
				if (element instanceof IShape) {
					IBounds bounds = ((IShape) element).getBounds();
					// Each bound is copied by value into the new shape's own bounds object, so the
					// two shapes do not share bounds.
					shapeCopy.getBounds().setX(bounds.getX());
					shapeCopy.getBounds().setY(bounds.getY());
					shapeCopy.getBounds().setWidth(bounds.getWidth());
					shapeCopy.getBounds().setHeight(bounds.getHeight());
				}
				copy = shapeCopy;
			}
			copy.setId(element.getId());
			// The copy refers to the same model element, so both diagrams show one BPMN model.
			copy.setModelElement(element.getModelElement());
			ownerCopy.addDiagramElement(copy);
			copy.setOwningElement(ownerCopy);
			// The pair is recorded before recursing, so the map holds every element, however deep,
			// by the time edge ends are resolved.
			copies.put(element, copy);
			// The recursion copies children under their copied owner: for example, plane, pool
			// shape, lane shape, task shape yields the same four-level chain in the clone.
			copyOwnedElements(element, copy, copies);
		}
	}
}
