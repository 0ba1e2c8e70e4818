package com.sellefen.geasytools.geasyui.impl.core;

/**
 * Settings shared by all panels.
 */
public class Helper {

	/**
	 * Pixels by which a connector end is moved back from the point where it meets the border of
	 * the element it joins.
	 */
	public static int CONNECTOR_INTERSECTIONPOINT_X_ADJUST;

	public static int CONNECTOR_INTERSECTIONPOINT_Y_ADJUST;
}
