/*
 * Event carrying the single diagram element view that was updated.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic.events;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;

public interface IDiagramElementViewUpdateEvent {
	public IDiagramElementView getElement();
}
