/*
 * Holds graphic-state handlers for task shapes, each implementing IDiagramElementGraphicState,
 * where condition decides whether changeGraphicState applies. Both inner classes are non-static,
 * so creating one needs an enclosing TaskStates instance, and both conditions accept any input.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.process.activities;

import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;

public class TaskStates {
	
	/**
	 * Copies the task type from the editor model onto the Task view so the shape shows that type.
	 */
	public class TypeState implements IDiagramElementGraphicState {

		@Override
		public void changeGraphicState(IDiagramElementView diElementGraphic) {
			
			// The view must be a Task and its editor model a TaskEditorModel, or these casts throw
			// ClassCastException.
			Task taskGraphic = (Task)diElementGraphic;
			
			TaskEditorModel taskEditorModel = (TaskEditorModel)diElementGraphic.getEditorModel();

			taskGraphic.setType(taskEditorModel.getTaskType());
		}

		@Override
		public boolean condition(IDiagramElement diElement, IEditorModel modelElement) {
		
			// Accepts every element and model without inspecting them.
			return true;
			
		}		
	}
	
	public class NameState implements IDiagramElementGraphicState {

		private String lastName; 
		
		@Override
		public void changeGraphicState(IDiagramElementView diElementGraphic) {
			
			Task taskGraphic = (Task)diElementGraphic;

		}

		@Override
		public boolean condition(IDiagramElement diElement, IEditorModel modelElement) {
			return true;
		}
	}
	
	
}
