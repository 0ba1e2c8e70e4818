/*
 * A graphic state pairs a test on a model element within its editor model with a visual change
 * applied to a view.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

public interface IDiagramElementGraphicState {
	/**
	 * Applies this state's visual change to the given element view.
	 */
	public void changeGraphicState(IDiagramElementView element);
	public boolean condition(IDiagramElement modelElement, IEditorModel editorModel);
}
