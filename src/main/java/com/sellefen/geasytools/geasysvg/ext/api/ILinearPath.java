package com.sellefen.geasytools.geasysvg.ext.api;

import com.sellefen.geasytools.geasysvg.core.api.IPath;

import java.util.LinkedHashSet;

/**
 * Path drawn through points. getPoints is a LinkedHashSet, so points keep insertion order and a
 * point equal to one already added is not stored twice.
 */
public interface ILinearPath extends IPath {
	
	/**
	 * Add point at specific coordinates.
	 * 
	 * @param p
	 */
	void addPoint(IPoint p);
	
	
	/**
	 * Builds the appropriate path from all points.
	 */
	void connectAllPoints();
	
	
	/**
	 * Get the set of points used to draw this path.
	 * @return a non-null collection
	 */
	LinkedHashSet<IPoint> getPoints();
	
	
	/**
	 * Set the curve mode to "smooth".
	 * <p>
	 * A smooth curve will perfectly match with our segment.
	 * If not, a line is used.
	 * </p>
	 * @param smooth true for using a smooth curve, false otherwise
	 */
	void setSmoothCurve( boolean smooth );
	
	
	/**
	 * Gets the curve mode status (whether it is smooth or not).
	 * @return true if it is smooth, false otherwise.
	 */
	boolean isSmoothCurve();
	
	
	/**
	 * Get the start point.
	 * @return
	 */
	IPoint getStartPoint();
	
	
	/**
	 * Get the end point.
	 * @return
	 */
	IPoint getEndPoint();
}
