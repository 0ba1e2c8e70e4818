package com.sellefen.geasybpmneditor.bpmndiagram.gateways;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

public class GatewaySyntaxModelBinder implements IDiagramElementSyntaxModelBinder {

	/**
	 * Reads neither argument, so both models are left unchanged and a null argument causes no
	 * failure.
	 */
	public void bindSyntaxModel(final IModelElement diagramElementSyntaxModel, final IEditorModel editorModel) {
	}

}
