package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Binds nothing. The bind method leaves both the syntax model and the editor model untouched.
 */
public class EventSyntaxModelBinder implements IDiagramElementSyntaxModelBinder {
	
	
	/**
	 * {@inheritDoc}
	 */
	public void bindSyntaxModel(IModelElement pDiagramElementSyntaxModel, IEditorModel pDiagramElementEditorModel) {
	}

}
