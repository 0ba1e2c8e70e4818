/*
 * Pushes the documentation text edited in a common editor model onto the base element bean that
 * serves as a data association's syntax model on the diagram, leaving every other field of the
 * bean as it was.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Data association binder.
 */
public class DataAssociationSyntaxModelBinder implements IDiagramElementSyntaxModelBinder{

	/**
	 * Copies the documentation of the form onto the bean, which has no name.
	 */
	public void bindSyntaxModel(IModelElement diagramElementSyntaxModel,
			IEditorModel editorModel) {
		// Both casts are unchecked, so a syntax model or editor model of another type throws
		// ClassCastException and leaves the bean unchanged.
		BaseElementBean bean = (BaseElementBean) diagramElementSyntaxModel;
		bean.setDocumentation(((CommonEditorModel) editorModel).getDocumentation());
	}

}
