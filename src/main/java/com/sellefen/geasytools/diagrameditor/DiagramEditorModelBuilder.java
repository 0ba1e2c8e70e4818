/*
 * Keeps the editor view's selection in step with a diagram view and hands new diagram element
 * views to the controller's graphic state handler. The constructor stores the view and controller,
 * registers all listeners, then selects the diagram's own editor model. A load success or a click
 * on the diagram selects that model again. A selection on the panel replaces it with the editor
 * models of the selected diagram element views. Each new diagram element view added to the panel
 * is passed to the graphic state handler.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.IElementLoadedEvent;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadErrorEvent;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadSuccessEvent;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadingStateChangeEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Declare listeners on {@link DiagramController} and on the DiagramView that
 * keep the editor view selection in sync with the diagram (
 * {@link IDiagramViewLoaderHandler#onLoadSuccess(ILoadSuccessEvent)}, clicks on
 * the diagram and
 * {@link IUIPanelHandler#onSelectUIElement(ISelectedElementsEvent)} ), and
 * register new diagram elements on the graphic state handler (
 * {@link IUIPanelHandler#onNewUIElement(INewUIElementEvent)} ).
 *
 */
public class DiagramEditorModelBuilder {

	/**
	 * Diagram view used by builder
	 */
	private IDiagramView diagram;

	/**
	 * Diagram controller used by builder
	 */
	private DiagramController controller;

	/**
	 * Constructor
	 * 
	 * @param diagram
	 *            decorated diagram view
	 * @param diagramController
	 */
	public DiagramEditorModelBuilder(IDiagramView diagram,
			DiagramController diagramController) {
		super();
		this.diagram = diagram;
		controller = diagramController;
		// Listeners are registered before the first selection is made.
		addListeners();
		// Selects the diagram's editor model at once, so the editor view has a selection before
		// any load or click event arrives.
		initialize();
	}

	/**
	 * Initialize DiagramEditorModelBuilder
	 */
	private void initialize() {
		// Uses the same call as the load-success and click handlers, so all three leave the
		// diagram model selected.
		controller.getEditorView().setSelectedElement(
				diagram.getEditorModel());
	}

	/**
	 * Add listeners on IDiagramViewLoaderHandler, ClickHandler and UIPanelHandler
	 */
	public void addListeners() {

		/*
		 * Select the diagram editor model once the diagram view is loaded
		 */
		controller
				.addLoaderHandler(new IDiagramViewLoaderHandler() {

					// Loading state changes, errors and single loaded elements do not change the
					// selection; only a completed load does.
					@Override
					public void onLoadingStateChange(
							ILoadingStateChangeEvent event) {
					}

					@Override
					public void onLoadSuccess(ILoadSuccessEvent event) {
						// Reselects the diagram's editor model once loading has finished, asking
						// the view for the model at that moment.
						controller
								.getEditorView()
								.setSelectedElement(
										diagram
												.getEditorModel());
					}

					@Override
					public void onError(ILoadErrorEvent event) {
					}

					@Override
					public void onElementLoaded(
							IElementLoadedEvent event) {
					}

				});

		// A click on the diagram view always selects the diagram model, whatever was selected
		// before.
		diagram.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				controller.getEditorView().setSelectedElement(
						diagram.getEditorModel());
			}

		});

		diagram.addUIPanelHandler(new IUIPanelHandler() {
			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {

			}

			// Builds the new selection from the editor models of the selected diagram element
			// views; other selectables are skipped. For example, three selected items of which two
			// are diagram element views give a list of two models. With none, an empty list is
			// still passed on.
			public void onSelectUIElement(
					ISelectedElementsEvent selectedElementsEvent) {
				ArrayList<IEditorModel> selectedElements = new ArrayList<IEditorModel>();
				// The double cast through the raw Collection lets the map's values be iterated as
				// ISelectable without a compile-time check; each value is cast as it is read.
				for (ISelectable selectable : (Collection<ISelectable>) (Collection) selectedElementsEvent
						.getSelectedElements().values()) {
					if (selectable instanceof IDiagramElementView) {
						IDiagramElementView uidiagramElement = (IDiagramElementView) selectable;
						selectedElements.add(uidiagramElement
								.getEditorModel());
					}
				}
				// Replaces the editor view's selection with the whole list in one call.
				controller.getEditorView().setSelectedElements(
						selectedElements);
			}

			// Removals leave the selection unchanged here.
			public void onRemoveUIElement(
					IRemoveUIElementEvent removeElementEvent) {

			};

			// Only diagram element views are registered; other new panel elements are ignored.
			public void onNewUIElement(INewUIElementEvent addElementEvent) {
				if (addElementEvent.getNewElement() instanceof IDiagramElementView) {
					IDiagramElementView diagramElement = (IDiagramElementView) addElementEvent
							.getNewElement();
					controller.getGraphicStateHandler().listen(
							diagramElement);
				}
			}

			// Resize requests are not handled by this builder.
			@Override
			public void onResizeRequest(IResizeRequestEvent event) {
				
			}
		});
	}
}
