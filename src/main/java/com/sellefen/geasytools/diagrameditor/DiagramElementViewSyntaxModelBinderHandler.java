/*
 * Keeps a diagram element view's syntax model binding in step with its editor model. listen binds
 * once, then registers an observer on that editor model through the shared ObservableManager, so
 * each observed method call on it repeats the same binding.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;

public class DiagramElementViewSyntaxModelBinderHandler {

  
  
  private DiagramController controller;

  public DiagramElementViewSyntaxModelBinderHandler(DiagramController controller) {
    this.controller = controller;
  }
  
  public void listen(final IDiagramElementView elementGraphic) {
    
    // Binds right away, so the binding exists even if the editor model never changes.
    elementGraphic.getSyntaxModelBinder().bindSyntaxModel(elementGraphic.getDiagramElement().getModelElement(), elementGraphic.getEditorModel());

    // listen editorModels to save bindings
    ObservableManager.getInstance().addMethodObserver(elementGraphic.getEditorModel(), new MethodObserver<IEditorModel>() {

      @Override
      public void beforeMethodCalled(IEditorModel model, Object... parameters) {

      }

      // Rebinding runs only after the call returns, so it sees the editor model's new state.
      @Override
      public void afterMethodCalled(IEditorModel model, Object... parameters) {
        // whenever a graphic changes, the syntaxModel binding has to be updated        
        elementGraphic.getSyntaxModelBinder().bindSyntaxModel(elementGraphic.getDiagramElement().getModelElement(), elementGraphic.getEditorModel());
      }
      
    });

  }
}
