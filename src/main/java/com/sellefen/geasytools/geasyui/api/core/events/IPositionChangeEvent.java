/*
 * Holds an element's relative position before and after a move, for each axis.
 */
package com.sellefen.geasytools.geasyui.api.core.events;

public interface IPositionChangeEvent {
	float getOldRelativeX();
	float getNewRelativeX();
	float getOldRelativeY();
	float getNewRelativeY();
}
