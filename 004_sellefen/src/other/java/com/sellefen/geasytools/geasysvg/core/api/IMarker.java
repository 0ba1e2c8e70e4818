package com.sellefen.geasytools.geasysvg.core.api;

/**
 * An <code>IMarker</code> represents an arrow (or other graphical element) 
 * associated with a <code>IPath</code>(at the start, middle or end).
 * 
 * Markers are used with 'marker-start', 'marker-mid' and 'marker-end' attributes 
 * which are specified on 'path' element.
 * <p>
 * Like patterns and symbols, markers are not actually rendered through 
 * the normal rendering of its parent graphics element.
 * 
 * @see IPath
 *
 */
public interface IMarker extends ISVGElement, IContainer {


	/**
	 * Get the X-coordinate of the arrow that is displayed
	 * @return X-coordinate of the arrow that is displayed
	 */
	public double getRefX();
	
	/**
	 * Get the Y-coordinate of the arrow that is displayed.
	 * @return Y-coordinate of the arrow that is displayed
	 */
	public double getRefY();
	
	/**
	 * Set the X-coordinate of the arrow that is displayed
	 * @param x X-coordinate of the arrow that is displayed
	 */
	public void setRefX(double x);
	
	/**
	 * Set the Y-coordinate of the arrow that is displayed
	 * @param y Y-coordinate of the arrow that is displayed
	 */
	public void setRefY(double y);
	
	/**
	 * Marker forwards this to its implementation and keeps a copy, which getHeight returns.
	 */
	public void setHeight(float height);
	
	/**
	 * Marker forwards this to its implementation and keeps a copy, which getWidth returns.
	 */
	public void setWidth(float width);
	
	/**
	 * Indicates how to orient the arrow at the vertex (rotate the image that is 
	 * referenced from the marker.Possible values are : 
	 * - 0 to indicate that the marker should not be oriented 
	 * - any angle, which indicates an orient at the given angle
	 * - auto, which indicates that the marker should be oriented automatically
	 * @param orient orientation of the arrow
	 */
	public void setOrient(String orient);
	

	
	/**
	 * In Marker this is the value last passed to setWidth, or 0 if it was never set.
	 */
	public float getWidth();

	/**
	 * In Marker this is the value last passed to setHeight, or 0 if it was never set.
	 */
	public float getHeight();
	
}
