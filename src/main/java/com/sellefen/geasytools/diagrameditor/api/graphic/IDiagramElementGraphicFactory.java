/*
 * Extends the generic UI element factory with two ways to obtain a diagram element view.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;

public interface IDiagramElementGraphicFactory extends IUIElementFactory {
	/**
	 * Returns a view for the requested UI element class.
	 */
	public IDiagramElementView getElement(Class<? extends IUIElement> cl);
	/**
	 * Returns the view that matches a given diagram interchange model element.
	 */
	public IDiagramElementView getElementByDiagramElementModel(IDiagramElement element);
}
