/*
 * Declares an area bounded by its north-west and south-east corners, able to test whether a point
 * lies inside.
 */
package com.sellefen.geasytools.geasyui.api.core;

public interface IRegion {
	boolean contains(IPoint p);
	IPoint getNorthWestPoint();
	IPoint getSouthEastPoint();
}
