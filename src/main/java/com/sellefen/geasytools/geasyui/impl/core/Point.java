package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IPoint;

/**
 * A point of the UI plane, in pixels.
 */
public class Point implements IPoint {

	private float x;

	private float y;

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

	/**
	 * True when this point lies below and to the right of p (both coordinates greater or equal).
	 */
	@Override
	public boolean greaterThan(IPoint p) {
		return x >= p.getX() && y >= p.getY();
	}

	/**
	 * True when this point lies above and to the left of p (both coordinates smaller or equal).
	 */
	@Override
	public boolean smallerThan(IPoint p) {
		return x <= p.getX() && y <= p.getY();
	}

	@Override
	public boolean equals(IPoint p) {
		return p != null && x == p.getX() && y == p.getY();
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
