/*
 * Graphic state that copies a message editor model's initiating flag onto a Message view.
 * condition stores the model and always returns true, so it must run before changeGraphicState.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.data;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.petalsbpm.bpmndiagram.editor.model.data.MessageEditorModel;

public class DataStates {
	
	public class MessageInitiatingState implements IDiagramElementGraphicState {
		
		/**
		 * Null until condition runs; changeGraphicState would then throw NullPointerException.
		 */
		private MessageEditorModel editorModel;

		@Override
		public void changeGraphicState(IDiagramElementView diElementGraphic) {
			Message message = (Message)diElementGraphic;
			
			message.setInitiating(editorModel.isInitiating());
		}

		@Override
		public boolean condition(IDiagramElement diElement,
				IEditorModel modelElement) {
			editorModel = (MessageEditorModel)modelElement;
			return true;
		}
	}

}
