/*
 * Holds graphic states shared by connector views. NameState copies the name from a connector's
 * CommonEditorModel into the connector's label, and its condition returns true for any element and
 * model passed to it.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.connectors;

import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

public class ConnectorCommonStates {

	public class NameState implements IDiagramElementGraphicState {

		public void changeGraphicState(IDiagramElementView diElementGraphic) {
			// The view must be a ConnectorFlow whose editor model is a CommonEditorModel; any
			// other type makes these casts throw ClassCastException.
			ConnectorFlow connectorFlow = (ConnectorFlow) diElementGraphic;
			CommonEditorModel commonEditorModel = (CommonEditorModel) connectorFlow
					.getEditorModel();
			connectorFlow.setLabel(commonEditorModel.getName());
		}

		public boolean condition(IDiagramElement diElement,
				IEditorModel modelElement) {
			return true;
		}
	}
}
