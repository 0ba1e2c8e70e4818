package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;

/**
 * 
 * Provides way to instantiate UIElement for a specific DIS Document.
 *
 * @param <T> - UIElement type, which instantiate current handler
 */
public interface IDiagramElementViewInstantiationHandler<T extends IDiagramElementView> {
	/** Instantiates the view for an existing diagram element model */
	T instantiate(IDiagramElement diagramElement, IDiagramView panel);

	/** Instantiates the view using a new model and the drag proxy info */
	T instantiate(IHasDragProxy dp, IDiagramView panel);

	/** Creates a new view for the given model element */
	T createElement(IModelElement model, IDiagramView panel);
}
