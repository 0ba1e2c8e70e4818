/*
 * GWT event handler for grid cell clicks, the base of the editable-grid listener.
 */
package com.sellefen.geasytools.gwtextwidgets.grid.events;

import com.google.gwt.event.shared.EventHandler;

public interface GridHandler extends EventHandler {
	
	void onCellClick(CellClickEvent event);
	
}
