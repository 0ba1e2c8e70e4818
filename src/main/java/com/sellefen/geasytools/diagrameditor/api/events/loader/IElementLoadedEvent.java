/*
 * Loader event carrying the diagram element view that has just been loaded.
 */
package com.sellefen.geasytools.diagrameditor.api.events.loader;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;

public interface IElementLoadedEvent {
	public IDiagramElementView getLoadedElement();
}
