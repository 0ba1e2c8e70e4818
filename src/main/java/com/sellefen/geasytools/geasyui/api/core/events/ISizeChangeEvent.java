/*
 * Holds an element's width and height before and after a resize.
 */
package com.sellefen.geasytools.geasyui.api.core.events;

public interface ISizeChangeEvent {
	float getOldWidth();
	float getNewWidth();
	float getOldHeight();
	float getNewHeight();
}
