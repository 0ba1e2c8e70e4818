package com.sellefen.geasytools.geasysvg.ext.api;

/**
 * Point with previous and next links, so points can form a chain along a path.
 */
public interface IPoint {

	/**
	 * @return the x
	 */
	float getX();
	
	/**
	 * @return the y
	 */
	float getY();
	
	/**
	 * @return the point
	 */
	IPoint getPreviousPoint();

	/**
	 * @return the point
	 */
	IPoint getNextPoint();
	
	/**
	 * @param point the point to set
	 */
	void setNextPoint(IPoint point);

	/**
	 * @param point the point to set
	 */
	void setPreviousPoint(IPoint point);
}
