/*
 * Binds an event's editing state into its process-definition element without keeping any state of
 * its own, by casting both arguments to their concrete types and assigning the fields directly.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Copies the name and documentation from the event's editor model onto its bean.
 */
public class EventSyntaxModelBinder implements IDiagramElementSyntaxModelBinder {
	
	
	/**
	 * {@inheritDoc}
	 */
	public void bindSyntaxModel(IModelElement pDiagramElementSyntaxModel, IEditorModel pDiagramElementEditorModel) {
		// The caller must pass a FlowElementBean and a CommonEditorModel; any other types make
		// these casts throw ClassCastException.
		FlowElementBean bean = (FlowElementBean) pDiagramElementSyntaxModel;
		bean.setName(((CommonEditorModel) pDiagramElementEditorModel).getName());
		// Later edits to the editor model reach the bean only when this binder is called again.
		bean.setDocumentation(((CommonEditorModel) pDiagramElementEditorModel).getDocumentation());
	}

}
