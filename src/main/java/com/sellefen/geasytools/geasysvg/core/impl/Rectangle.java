package com.sellefen.geasytools.geasysvg.core.impl;

import com.sellefen.geasytools.geasysvg.core.api.IRectangle;
import com.google.gwt.user.client.Element;

/**
 * <code>Rectangle</code> is an implementation of <code>IRectangle</code>.
 * Please see API for more details.
 * @see IRectangle
 *
 */
public class Rectangle extends SVGElement implements IRectangle {

	private double roundedCornersRadius;

	public Rectangle(Element element, float x, float y) {
		super(element, x, y);
	}

	@Override
	public double getRoundedCornesRadius() {
		return roundedCornersRadius;
	}

	@Override
	public void setRoundedCornersRadius(double radius) {
		((IRectangle) impl).setRoundedCornersRadius(radius);
		this.roundedCornersRadius = radius;
	}

	/**
	 * The implementation gets the same absolute x (the top-left corner) that is stored here.
	 */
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
}
