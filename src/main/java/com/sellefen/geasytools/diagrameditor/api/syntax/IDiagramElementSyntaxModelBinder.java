package com.sellefen.geasytools.diagrameditor.api.syntax;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public interface IDiagramElementSyntaxModelBinder {
	/**
	 * Binds the given model element to the editor model.
	 */
	void bindSyntaxModel(IModelElement se, IEditorModel em);
}
