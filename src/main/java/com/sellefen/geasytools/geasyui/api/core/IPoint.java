package com.sellefen.geasytools.geasyui.api.core;

/**
 * To define a Point anywhere for UI manipulation
 * 
 *
 */
public interface IPoint {
	float getX();
	float getY();
	boolean greaterThan(IPoint p);
	boolean smallerThan(IPoint p);
	/**
	 * Overloads rather than overrides Object.equals, so calls through an Object reference do not
	 * reach it.
	 */
	boolean equals(IPoint p);
	
}
