package com.sellefen.geasytools.geasyui.api.uipanel.events;

/**
 * A request to grow or shrink the panel's drawing area, in pixels per direction (0 for none).
 */
public interface IResizeRequestEvent {
	int getIncreaseWidthSize();
	int getIncreaseHeightSize();
	int getDecreaseWidthSize();
	int getDecreaseHeightSize();
}
