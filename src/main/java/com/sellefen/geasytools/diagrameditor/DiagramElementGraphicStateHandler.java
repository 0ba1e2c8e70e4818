/*
 * Registers an observer on a diagram element view's editor model. After each method call reported
 * on that model, every graphic state whose condition holds for the view's diagram element and the
 * model is applied to the view, and then the view is refreshed.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.modeleditor.modelmanager.client.MethodObserver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.ObservableManager;

/**
 * Applies a diagram element view's graphic states whenever its editor model changes.
 */
public class DiagramElementGraphicStateHandler {

	public void listen(final IDiagramElementView elementView) {
		ObservableManager.getInstance().addMethodObserver(elementView.getEditorModel(), new MethodObserver<IEditorModel>() {

			// Nothing is done before the call, so states are judged only on the model as it is
			// after the change.
			public void beforeMethodCalled(IEditorModel model, Object... parameters) {
			}

			public void afterMethodCalled(IEditorModel model, Object... parameters) {
				// States are checked in the view's order, so a later matching state can override
				// what an earlier one set.
				for (IDiagramElementGraphicState state : elementView.getStates()) {
					if (state.condition(elementView.getDiagramElement(), model))
						state.changeGraphicState(elementView);
				}
				// The refresh runs once per call, even when no state matched.
				elementView.refresh();
			}
		});
	}
}
