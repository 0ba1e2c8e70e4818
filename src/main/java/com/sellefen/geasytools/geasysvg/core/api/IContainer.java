package com.sellefen.geasytools.geasysvg.core.api;

import java.util.HashSet;

/**
 * A container.
 * SVG document is already a container. But every "group" is.
 */
public interface IContainer {
	
	/**
	 * Appends a child.
	 * @param svgElement
	 */
	void appendChild( ISVGElement svgElement );
	
	/**
	 * Remove a child.
	 * @param svgElement
	 */
	void removeChild( ISVGElement svgElement );
	
	
	/**
	 * Get the set of children.
	 * Note that children of children are NOT included.
	 * To make a recursive deep search, call the method for each child.
	 * @return a set of children. An empty set it no child has been added.
	 */
	HashSet<ISVGElement> getChildren();
	
	/**
	 * Finds the element with this ID.
	 * A recursive search is performed for children.
	 * @param id
	 * @return null if the element was not found
	 */
	ISVGElement getElementById( String id );
	
	
	/**
	 * Get the absolute left corner in the canvas.
	 * @return the absolute value in pixel.
	 */
	int getAbsoluteLeft();
	
	
	/**
	 * Get the absolute top corner in the canvas.
	 * @return the absolute value in pixel.
	 */
	int getAbsoluteTop();
}
