/*
 * Registry contract that pairs a view class and a model element class with the instantiation
 * handler responsible for building views of that kind.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public interface IDiagramElementViewInstantiationHandlerRegistry {

	void registerDiagramElementViewInstantiationHandler(Class<? extends IDiagramElementView> uiElement, Class<? extends IModelElement> modelElement, IDiagramElementViewInstantiationHandler<?> handler);

}
