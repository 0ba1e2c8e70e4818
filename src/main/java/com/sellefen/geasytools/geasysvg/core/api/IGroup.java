package com.sellefen.geasytools.geasysvg.core.api;

/**
 * A group.
 * See the SVG group element for more details.
 */
public interface IGroup extends ISVGElement, IContainer {
	
	/**
	 * Set the pointers event for this group.
	 * @param pointerEvents
	 */
	void setPointerEvents( String pointerEvents );

}
