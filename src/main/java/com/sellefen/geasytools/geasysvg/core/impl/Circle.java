/*
 * Wraps a circle whose radius is cached here, while width and height are queried from impl. Unlike
 * Path, x and y reach impl as absolute values before the base class stores them.
 */
package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.ICircle;
import com.google.gwt.user.client.Element;

/**
 * <code>Circle</code> is an implementation of <code>ICircle</code>.
 * Please see API for more details.
 * @see ICircle
 *
 */
public class Circle extends SVGElement implements ICircle {


	private float radius;
	
	
	public Circle(Element element, float x, float y, float radius) {
		super(element, x, y);
		// The constructor only records the radius; it is not forwarded to impl.
		this.radius = radius;
	}

	
	public float getRadius() {
		return radius;
	}

	@Override
	public float getWidth() {
		return ((ICircle)impl).getWidth();
	}

	@Override
	public float getHeight() {
		return ((ICircle)impl).getHeight();
	}

	@Override
	public void setX(float x) {
		impl.setX(x);
		super.setX(x);
	}

	@Override
	public void setY(float y) {
		impl.setY(y);
		super.setY(y);
	}
	
	public void setRadius(float radius) {
		((ICircle)impl).setRadius(radius);
		this.radius = radius;
	}


	
}
