package com.sellefen.geasytools.geasysvg.ext.impl;

import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasysvg.ext.api.ILinearPath;
import com.sellefen.geasytools.geasysvg.ext.api.IPoint;
import com.google.gwt.user.client.Element;

import java.util.LinkedHashSet;

/**
 * <code>LinearPath</code> is an implementation of <code>ILinearPath</code>: connectAllPoints
 * draws straight segments through the points in the order they were added, or, with a smooth
 * curve, one Catmull-Rom curve ("R" in a Raphael path) through them.
 * @see ILinearPath
 */
public class LinearPath extends Path implements ILinearPath {

	private LinkedHashSet<IPoint> points = new LinkedHashSet<IPoint>();
	private boolean smoothCurve;

	public LinearPath(Element element, float x, float y) {
		super(element, "", x, y);
	}

	@Override
	public void addPoint(IPoint p) {
		points.add(p);
	}

	@Override
	public void connectAllPoints() {
		StringBuilder path = new StringBuilder();
		int index = 0;
		for (IPoint point : points) {
			path.append(index == 0 ? "M" : !smoothCurve ? "L" : index == 1 ? "R" : " ");
			path.append(point.getX()).append(',').append(point.getY());
			index++;
		}
		setPath(path.toString());
	}

	@Override
	public LinkedHashSet<IPoint> getPoints() {
		return points;
	}

	@Override
	public void setSmoothCurve(boolean smooth) {
		this.smoothCurve = smooth;
	}

	@Override
	public boolean isSmoothCurve() {
		return smoothCurve;
	}

	@Override
	public IPoint getStartPoint() {
		return points.isEmpty() ? null : points.iterator().next();
	}

	@Override
	public IPoint getEndPoint() {
		IPoint end = null;
		for (IPoint point : points) {
			end = point;
		}
		return end;
	}
}
