/*
 * Contract for building a diagram's syntax model; it exposes the resulting IModelElement and the
 * related diagram view, and prepares editor models.
 */
package com.sellefen.geasytools.diagrameditor.api.syntax;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public interface IDiagramSyntaxModelBuilder {
	IModelElement getSyntaxModel();
	IDiagramView getDiagramView();
	/**
	 * Initializes the editor model using smeToFillIn, the element to be filled in, and the main
	 * model element mme.
	 */
	void initializeEditorModel(IEditorModel editorModel, IModelElement smeToFillIn, IMainModelElement mme);
}
