/*
 * Abstract base edge that stores its two ends and its way points. Setting a non-null source or
 * target also registers this edge on that element as outgoing or incoming, so each end can find
 * the edges that touch it.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IPoint;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;

import java.util.LinkedHashSet;

public abstract class Edge extends DiagramElement implements IEdge {

	private IDiagramElement source;

	private IDiagramElement target;

	/**
	 * Starts empty so the way point methods work before any setter is called.
	 */
	private LinkedHashSet<IPoint> wayPoints = new LinkedHashSet<IPoint>();

	/*
	 * Setters & Getters
	 */

	@Override
	public void setSource(IDiagramElement source) {
		this.source = source;
		// A null end is stored without any registration call.
		if (source != null)
			source.addOutgoingEdge(this);
	}

	@Override
	public void setTarget(IDiagramElement target) {
		this.target = target;
		if (target != null)
			target.addIncomingEdge(this);
	}

	@Override
	public IDiagramElement getSource() {
		return source;
	}

	@Override
	public IDiagramElement getTarget() {
		return target;
	}

	@Override
	public LinkedHashSet<IPoint> getWayPoints() {
		// Returns the live set, so changes a caller makes to it change this edge's route.
		return wayPoints;
	}

	public void setWayPoints(LinkedHashSet<IPoint> points) {
		// Stores the given set by reference, so later add, remove and clear calls act on that same
		// set.
		wayPoints = points;
	}

	/* WAYPOINTS */

	@Override
	public void addWayPoint(IPoint point) {
		wayPoints.add(point);
	}

	@Override
	public void removeWayPoint(IPoint point) {
		wayPoints.remove(point);
	}

	@Override
	public void clearWayPoints() {
		wayPoints.clear();
	}
}
