/*
 * Single listener type, usable with GWT event buses, that receives both select and unselect
 * events.
 */
package com.sellefen.geasytools.geasyui.impl.selectable.events;

import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectionHandler;
import com.google.gwt.event.shared.EventHandler;

public interface SelectionHandler extends EventHandler, ISelectionHandler {
}
