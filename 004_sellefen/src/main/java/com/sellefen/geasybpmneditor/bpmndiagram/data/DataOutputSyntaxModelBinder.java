package com.sellefen.geasybpmneditor.bpmndiagram.data;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Data output binder.
 */
public class DataOutputSyntaxModelBinder implements IDiagramElementSyntaxModelBinder{

	/**
	 * Leaves the syntax model unchanged whatever editor model is passed.
	 */
	public void bindSyntaxModel(IModelElement diagramElementSyntaxModel,
			IEditorModel editorModel) {
		
	}

}
