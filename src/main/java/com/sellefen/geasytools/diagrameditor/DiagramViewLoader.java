/*
 * Builds the views of a diagram from its interchange model and reports progress through events
 * fired on the controller. loadDiagram is the entry point: it counts the elements to load, copies
 * the diagram's name and document, loads root shapes, then root edges, and finally measures the
 * extent of the loaded views. loadDiagramElementView creates one view through the diagram's
 * element factory, places it and recurses into nested shapes. For an edge it connects the views
 * found by source and target id, which is why shapes are loaded before any edge. Progress
 * counters, the status label and the set of treated elements are shared fields that each
 * loadDiagram call resets.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.ElementLoadedEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.LoadErrorEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.LoadSuccessEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.loader.LoadingStateChangeEvent;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.Util;

import java.util.ArrayList;
import java.util.HashSet;

public class DiagramViewLoader {
	
	private IDiagramView diagramView;
	private IDiagram diagramModel;
	private boolean loadWithRelativeCoordinates;
	/**
	 * Model elements already turned into views during the current load; emptied at the start and
	 * at the end of loadDiagram.
	 */
	private HashSet<IDiagramElement> treatedElements;
	private DiagramController controller;
	/**
	 * totalElements is fixed at the start of a load, finished grows by one per loaded view, and
	 * percentage is derived from both.
	 */
	private int totalElements;
	private int finished;
	private int percentage;
	/**
	 * Label of the current phase, repeated in every per-element progress event.
	 */
	private String loadingStatus;

	public DiagramViewLoader(DiagramController controller) {
		this.controller = controller;
		this.treatedElements = new HashSet<IDiagramElement>();
	}

	public void loadDiagram(IDiagramView diagramView, IDiagram diagramModel,
			boolean loadWithRelativeCoordinates) {

		this.diagramView = diagramView;
		this.diagramModel = diagramModel;
		this.loadWithRelativeCoordinates = loadWithRelativeCoordinates;
		// Clearing first keeps elements treated by a previous load from being skipped now.
		treatedElements.clear();
		ArrayList<IDiagramElementView> elementsView = new ArrayList<IDiagramElementView>();
		// Root-level elements and the shapes nested in root shapes are counted, as each of them
		// increases finished. With no root elements nothing is loaded, so the percentage division
		// never runs with zero.
		totalElements = 0;
		for (IDiagramElement diElement : diagramModel.getRootElement().getOwnedElements()) {
			totalElements += 1 + (diElement instanceof IShape ? countNestedShapes(diElement) : 0);
		}
		finished = 0;
		percentage = 0;
		loadingStatus = "Loading diagram properties";
		// Listeners get a 0 percent event before any view exists.
		controller.fireEvent(new LoadingStateChangeEvent(loadingStatus, percentage));
		this.diagramView.getDiagram().setName(diagramModel.getName());
		this.diagramView.getDiagram().setDocument(diagramModel.getDocument());
		
		// Firstly, add to the diagram only shapes.
		// Edges will be loaded once all shapes will have been loaded.
		
		// LOAD SHAPES
		loadingStatus = "Loading diagram shapes";
		controller.fireEvent(new LoadingStateChangeEvent(loadingStatus, percentage));
		// Shapes nested in a root shape are loaded by the recursion inside loadDiagramElementView,
		// not by this loop.
		for (IDiagramElement diElement : diagramModel.getRootElement().getOwnedElements()) {
			if (!treatedElements.contains(diElement)) {
				if (diElement instanceof IShape) {
					IDiagramElementView view = loadDiagramElementView(diElement, null);
					elementsView.add(view);
				}
			}
		}

		// LOAD EDGES
		loadingStatus = "Loading diagram edges";
		controller.fireEvent(new LoadingStateChangeEvent(loadingStatus, percentage));
		// Edges come second because connecting one looks up its source and target views, which
		// must already be registered.
		for (IDiagramElement diElement : diagramModel.getRootElement().getOwnedElements()) {
			if (!treatedElements.contains(diElement)) {			
				if (diElement instanceof IEdge) {
					IDiagramElementView view = loadDiagramElementView(diElement, null);
					elementsView.add(view);
				}
			}
		}
				
		loadingStatus = "Processing diagram size";
		controller.fireEvent(new LoadingStateChangeEvent(loadingStatus, percentage));
		// The extent spans all loaded root views; corners (10,20) and (410,320) give 400 by 300.
		Point nwPoint = Util.getInstance().getNWPointFromElements(elementsView);
		Point sePoint = Util.getInstance().getSEPointFromElements(elementsView);
		int width = (int) (sePoint.getX() - nwPoint.getX());
		int height = (int) (sePoint.getY() - nwPoint.getY());
		// TODO : DiagramView width & height stuff
		treatedElements.clear();
		
		// Reached only if no element threw during loading.
		controller.fireEvent(new LoadSuccessEvent());
	}
	
	/**
	 * Counts the shapes below the element at any depth and skips non-shape children with all they
	 * own; a shape with two child shapes, one of which owns a shape, gives 3.
	 */
	private int countNestedShapes(IDiagramElement diagramElement) {
		int count = 0;
		for (IDiagramElement child : diagramElement.getOwnedElements()) {
			if (child instanceof IShape) {
				count += 1 + countNestedShapes(child);
			}
		}
		return count;
	}

	private IDiagramElementView loadDiagramElementView(
			IDiagramElement diagramElement, IContainer parentElementView) {

		// Every diagram element must reference a model element; the factory error message below
		// also reads that element's class.
		if (diagramElement.getModelElement() == null) {
			throw new IllegalStateException("IDiagramElement "
					+ diagramElement + " doesn't reference any IModelElement");
		}
		IDiagramElementView elView = diagramView.getElementFactory()
				.getElementByDiagramElementModel(diagramElement);
		if (elView == null) {
			// Fire a load error event
			controller.fireEvent(new LoadErrorEvent("Couldn't load an element"));
			throw new IllegalStateException(
					"Please, make sure the {@link IDiagramElementGraphicFactory} factory has been correctly implemented. Loader couldn't create a {@link IDiagramElementView} from type "
							+ diagramElement.getModelElement().getClass());
		}
		// Every view, nested ones included, is registered with the diagram, so edges can later
		// find any shape by id.
		diagramView.addUIElement(elView);
		// don't add edges to model, sourceElement and targetElement are managed
		// separetely
		if (parentElementView != null && !(diagramElement instanceof IEdge)) {
			elView.setContainer(parentElementView);
			parentElementView.addUIElement(elView);
			elView.refresh();
		}
		if (diagramElement instanceof IShape) {
			// Processing position and size (bounds)
			IShape shape = (IShape) diagramElement;
			float relativeX = (float) shape.getBounds().getX();
			float relativeY = (float) shape.getBounds().getY();
			// With relative loading, a nested shape is shifted by its parent's offset from the
			// diagram; x 150, parent absolute left 300 and diagram absolute left 200 give 150 -
			// (300 - 200) = 50.
			if (loadWithRelativeCoordinates && parentElementView != null) {
				relativeX -= (float) (parentElementView.getAbsoluteLeft() - diagramView
						.getAbsoluteLeft());
				relativeY -= (float) (parentElementView.getAbsoluteTop() - diagramView
						.getAbsoluteTop());
			}
			elView.setRelativeX(relativeX);
			elView.setRelativeY(relativeY);
			
			// Refresh DiagramElement with X Y W H
			IShape elViewShape = (IShape) elView.getDiagramElement();
			// The view's own shape keeps the absolute model bounds, not the relative position
			// given to the view.
			// A model without a size takes the size the view is drawn at.
			elViewShape.getBounds().setWidth(shape.getBounds().getWidth() > 0 ? shape.getBounds().getWidth() : elView.getWidth());
			elViewShape.getBounds().setHeight(shape.getBounds().getHeight() > 0 ? shape.getBounds().getHeight() : elView.getHeight());
			elViewShape.getBounds().setX(shape.getBounds().getX());
			elViewShape.getBounds().setY(shape.getBounds().getY());
			
			// Change element width & height to respect the given model one.
			if (shape.getBounds().getWidth() > 0) {
				elView.setWidth((float) shape.getBounds().getWidth());
			}
			if (shape.getBounds().getHeight() > 0) {
				elView.setHeight((float) shape.getBounds().getHeight());
			}
		}
		// Only root edges are connected; source and target must both be found and implement
		// IConnectable, otherwise the load ends with an IllegalStateException.
		if (diagramElement instanceof IEdge && parentElementView == null) {
			if (elView instanceof IConnector) {
				IEdge edge = (IEdge) diagramElement;
				IConnector connector = ((IConnector) elView);
				IDiagramElementView sourceElement = diagramView
						.getUIElementById(edge.getSource().getId());
				IDiagramElementView targetElement = diagramView
						.getUIElementById(edge.getTarget().getId());
				
				if (sourceElement != null) {
					if (targetElement != null) {
						if (sourceElement instanceof IConnectable
								&& targetElement instanceof IConnectable) {
							IConnectable connectableSourceElement = (IConnectable) sourceElement;
							IConnectable connectableTargetElement = (IConnectable) targetElement;
							connector.connect(connectableSourceElement,
									connectableTargetElement);
						} else {
							if (!(sourceElement instanceof IConnectable))
								throw new IllegalStateException(
										sourceElement + "must implement "
												+ IConnectable.class
												+ " in order to be connected with other elements");
							if (!(targetElement instanceof IConnectable))
								throw new IllegalStateException(
										targetElement + "must implement "
												+ IConnectable.class
												+ " in order to be connected with other elements");
						}
					} else {throw new IllegalStateException(
							"Couldn't find targetElement with id:" + edge.getTarget().getId() + " for edge with id: " + edge.getId());
					}
				} else { throw new IllegalStateException(
						"Couldn't find sourceElement with id:" + edge.getSource().getId() + " for edge with id: " + edge.getId());
				}
			} else {
				throw new IllegalStateException(
						"Please, make sure the {@link IDiagramElementGraphicFactory} factory has been correctly implemented. Loader was expecting a {@link IConnector} actual is:"
								+ elView);
			}
		}
		// Children load only after this view is registered, placed and sized, and each nested
		// shape gets this view as its container; nested edges are not loaded.
		if (elView instanceof IContainer) {
			if (diagramElement.getOwnedElements().size() > 0) {
				IContainer elViewContainer = (IContainer) elView;
				for (IDiagramElement childModel : diagramElement
						.getOwnedElements()) {
					if (childModel instanceof IShape) {
						loadDiagramElementView(childModel, elViewContainer);
					}
				}
			}
		}
		// Each state whose condition holds for this element and its editor model changes the
		// view's look, in the order getStates returns them.
		for (IDiagramElementGraphicState state : elView.getStates()) {
			if (state.condition(diagramElement,
					elView.getEditorModel()))
				state.changeGraphicState(elView);
		}
		elView.refresh();
		// Marking and counting come last, so nested shapes finish before their parent.
		treatedElements.add(diagramElement);
		
		finished++;
		// Integer division: the 3rd of 8 elements gives 300 / 8 = 37 percent.
		percentage = finished * 100 / totalElements;
		controller.fireEvent(new LoadingStateChangeEvent(loadingStatus, percentage));
		controller.fireEvent(new ElementLoadedEvent(elView));
		return elView;

	}
}
