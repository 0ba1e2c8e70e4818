/*
 * Pushes the name and documentation edited in a common editor model onto the flow element bean
 * that serves as a data output's syntax model on the diagram.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.data;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Data output binder.
 */
public class DataOutputSyntaxModelBinder implements IDiagramElementSyntaxModelBinder{

	/**
	 * Copies the name and documentation of the form onto the bean.
	 */
	public void bindSyntaxModel(IModelElement diagramElementSyntaxModel,
			IEditorModel editorModel) {
		// A syntax model that is not a flow element bean throws ClassCastException here, so none
		// of its fields is overwritten.
		FlowElementBean bean = (FlowElementBean) diagramElementSyntaxModel;
		bean.setName(((CommonEditorModel) editorModel).getName());
		bean.setDocumentation(((CommonEditorModel) editorModel).getDocumentation());
	}

}
