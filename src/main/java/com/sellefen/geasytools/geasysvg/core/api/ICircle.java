package com.sellefen.geasytools.geasysvg.core.api;

/**
 * The circle interface.
 * See the SVG circle element for more details.
 */
public interface ICircle extends ISVGElement {
	
	/**
	 * Get the radius.
	 * @return 
	 */
	float getRadius();
	
	/**
	 * Set the radius.
	 * @param radius
	 */
	void setRadius(float radius);

}
