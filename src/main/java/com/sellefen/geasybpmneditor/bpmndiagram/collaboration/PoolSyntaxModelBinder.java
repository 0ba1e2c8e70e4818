/*
 * Binds one pool's edited values into its bean. The two casts require a PoolBean paired with a
 * PoolEditorModel, and any other pairing throws ClassCastException before anything is written.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.collaboration;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.PoolEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;

/**
 * Copies the name and documentation of the pool editor model onto the PoolBean and its process.
 */
public class PoolSyntaxModelBinder implements IDiagramElementSyntaxModelBinder {

	public void bindSyntaxModel(IModelElement diagramElementSyntaxModel, IEditorModel editorModel) {
		PoolBean poolBean = (PoolBean) diagramElementSyntaxModel;
		PoolEditorModel poolEditorModel = (PoolEditorModel) editorModel;
		poolBean.setName(poolEditorModel.getName());
		poolBean.setDocumentation(poolEditorModel.getDocumentation());
		// The factory gives a collapsed pool's bean no process. So only a pool that carries a
		// process also gets the pool name copied as the process name.
		if (poolBean.getProcess() != null) {
			poolBean.getProcess().setName(poolEditorModel.getName());
		}
	}
}
