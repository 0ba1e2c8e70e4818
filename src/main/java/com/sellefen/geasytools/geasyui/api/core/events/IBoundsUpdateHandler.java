package com.sellefen.geasytools.geasyui.api.core.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Notified when an element changes its size or its relative position.
 */
public interface IBoundsUpdateHandler extends EventHandler {
	void onSizeChange(ISizeChangeEvent event);
	void onPositionChange(IPositionChangeEvent event);
}
