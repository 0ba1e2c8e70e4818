/*
 * Resize listener type that GWT event buses accept, shared by the resize start, resize and stop
 * events.
 */
package com.sellefen.geasytools.geasyui.impl.resizable.events;

import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeHandler;
import com.google.gwt.event.shared.EventHandler;

public interface ResizeHandler extends IResizeHandler, EventHandler {
}
