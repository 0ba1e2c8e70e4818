/*
 * Contract for a diagram element that links a source element to a target element along a route of
 * way points.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IPoint;

import java.util.LinkedHashSet;

public interface IEdge extends IDiagramElement {

	/**
	 * A LinkedHashSet keeps way points in insertion order and holds each equal point once.
	 */
	public LinkedHashSet<IPoint> getWayPoints();

	public IDiagramElement getSource();

	public IDiagramElement getTarget();

	public void setSource(IDiagramElement diagramElement);

	public void setTarget(IDiagramElement diagramElement);

	public void addWayPoint(IPoint point);

	public void removeWayPoint(IPoint point);

	public void clearWayPoints();

}
