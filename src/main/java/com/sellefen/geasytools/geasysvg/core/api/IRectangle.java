package com.sellefen.geasytools.geasysvg.core.api;

/**
 * A rectangle.
 * See the SVG rectangle element for more details.
 */
public interface IRectangle extends ISVGElement {

	/**
	 * Set the corner radius.
	 * @param radius
	 */
	void setRoundedCornersRadius( double radius );
	
	
	/**
	 * Get the corner radius.
	 * @return
	 */
	double getRoundedCornesRadius();
}
