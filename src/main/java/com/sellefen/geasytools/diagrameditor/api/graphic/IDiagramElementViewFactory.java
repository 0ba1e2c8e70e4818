/*
 * Extends the UI element factory with a lookup that returns the diagram element view for a given
 * diagram element model.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;

public interface IDiagramElementViewFactory extends IUIElementFactory {

	IDiagramElementView getElementByDiagramElementModel(IDiagramElement diagramElement);

}
