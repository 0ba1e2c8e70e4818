/*
 * Holds a fixed x, y position and changeable links to a previous and a next IPoint, so points can
 * be chained in both directions.
 */
package com.sellefen.geasytools.geasysvg.ext.impl;

import com.sellefen.geasytools.geasysvg.ext.api.IPoint;

/**
 * <code>Point</code> is an implementation of <code>IPoint</code>.
 * Please see API for more details.
 * @see IPoint
 */
public class Point implements IPoint {

	private float x;
	private float y;
	/**
	 * Both links start null. Setting one side does not set the other, so the caller links the two
	 * directions itself.
	 */
	private IPoint previousPoint;
	private IPoint nextPoint;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public IPoint getPreviousPoint() {
		return previousPoint;
	}

	@Override
	public IPoint getNextPoint() {
		return nextPoint;
	}

	@Override
	public void setNextPoint(IPoint point) {
		this.nextPoint = point;
	}

	@Override
	public void setPreviousPoint(IPoint point) {
		this.previousPoint = point;
	}
}
