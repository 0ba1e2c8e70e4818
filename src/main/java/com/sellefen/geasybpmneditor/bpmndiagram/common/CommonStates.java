/*
 * Supplies a graphic state that copies the name held in an element's editor model onto its visible
 * label. NameState applies to every diagram element, because its condition returns true
 * unconditionally, but its update only acts on views that are CoreBPMNElement instances.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

public class CommonStates {

	public class NameState implements IDiagramElementGraphicState {

		private String lastName;

		@Override
		public void changeGraphicState(IDiagramElementView diElementGraphic) {
			if (diElementGraphic instanceof CoreBPMNElement) {
				CoreBPMNElement el = (CoreBPMNElement) diElementGraphic;
				// The editor model is cast to CommonEditorModel, so every CoreBPMNElement that
				// reaches this line must carry a model of that type.
				el.setLabel(((CommonEditorModel) el.getEditorModel()).getName());
			}
		}

		@Override
		public boolean condition(IDiagramElement diElement, IEditorModel modelElement) {
			return true;
		}

	}
}
