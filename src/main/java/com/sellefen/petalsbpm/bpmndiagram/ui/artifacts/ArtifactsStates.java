/*
 * Keeps a text annotation's displayed text in step with its editor model. condition stores the
 * model passed in and always returns true, and changeGraphicState then copies that model's text
 * onto the view.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.artifacts;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.petalsbpm.bpmndiagram.editor.model.artifact.TextAnnotationEditorModel;

public class ArtifactsStates {
	

	public class TextAnnotationTextState implements IDiagramElementGraphicState {

		private TextAnnotationEditorModel editorModel;
		
		@Override
		public void changeGraphicState( IDiagramElementView diElementGraphic ) {
			TextAnnotation ta = (TextAnnotation) diElementGraphic;
			// Depends on condition having run first. Before that, editorModel is null and this
			// call throws NullPointerException.
			ta.setText( this.editorModel.getText() );
		}

		@Override
		public boolean condition(
				IDiagramElement diElement, IEditorModel modelElement ) {
			//Keep the model for changeGraphicState.
			this.editorModel = (TextAnnotationEditorModel) modelElement;
			return true;
		}
	}
}
