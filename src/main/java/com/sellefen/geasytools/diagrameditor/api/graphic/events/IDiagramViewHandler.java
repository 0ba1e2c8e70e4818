/*
 * GWT event handler that separates updates of the whole diagram view from updates of a single
 * element view.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic.events;

import com.google.gwt.event.shared.EventHandler;

public interface IDiagramViewHandler extends EventHandler {
	public void onUpdate(IDiagramViewUpdateEvent event);
	public void onElementUpdate(IDiagramElementViewUpdateEvent event); 
}
