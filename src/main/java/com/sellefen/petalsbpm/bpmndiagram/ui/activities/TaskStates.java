/*
 * Holds a graphic state for task views. Its condition accepts every element and editor model, and
 * changeGraphicState only casts the view to DefaultTask, throwing ClassCastException for any other
 * view type and changing nothing.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.activities;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

public class TaskStates {

	public class NameState implements IDiagramElementGraphicState {

		private String lastName;
		
		@Override
		public void changeGraphicState( IDiagramElementView diElementGraphic ) {
			DefaultTask task = (DefaultTask) diElementGraphic;
		}

		@Override
		public boolean condition(
				IDiagramElement diElement, IEditorModel modelElement ) { 
			return true;
		}
	}
}
