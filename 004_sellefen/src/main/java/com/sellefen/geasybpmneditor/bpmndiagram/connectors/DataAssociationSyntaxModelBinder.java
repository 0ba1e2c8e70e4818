package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Data association binder.
 */
public class DataAssociationSyntaxModelBinder implements IDiagramElementSyntaxModelBinder{

	/**
	 * Leaves the syntax model unchanged whatever editor model is passed.
	 */
	public void bindSyntaxModel(IModelElement diagramElementSyntaxModel,
			IEditorModel editorModel) {

	}

}
