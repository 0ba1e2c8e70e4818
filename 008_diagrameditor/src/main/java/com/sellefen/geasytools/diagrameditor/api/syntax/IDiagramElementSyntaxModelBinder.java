package com.sellefen.geasytools.diagrameditor.api.syntax;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public interface IDiagramElementSyntaxModelBinder {
	/**
	 * Binds the given model element, editor model and diagram element to one another.
	 */
	void bindSyntaxModel(IModelElement se, IEditorModel em, IDiagramElement de);
}
