// Stand-in for the easybpmn BPMN 2.0 diagram interchange model (not served): small replacement written from its callers.
package com.sellefen.easybpmn.bpmn20diagram.api.element;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/** An edge: the elements it joins and its way points, ends included. */
public class BPMNEdge extends DiagramElement {
	private QName sourceElement;
	private QName targetElement;
	private final List<Point> waypoints = new ArrayList<Point>();

	public QName getSourceElement() {
		return sourceElement;
	}

	public void setSourceElement(QName sourceElement) {
		this.sourceElement = sourceElement;
	}

	public QName getTargetElement() {
		return targetElement;
	}

	public void setTargetElement(QName targetElement) {
		this.targetElement = targetElement;
	}

	public void addWayPoint(Point point) {
		waypoints.add(point);
	}

	public Point[] getWaypoint() {
		return waypoints.toArray(new Point[0]);
	}
}
