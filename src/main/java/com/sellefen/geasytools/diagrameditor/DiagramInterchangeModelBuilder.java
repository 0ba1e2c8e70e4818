/*
 * Keeps the diagram interchange model held by a diagram view in step with what happens on the
 * view's panel. When a diagram element view is added, its interchange element takes the view's id
 * and the bound model, gets container handlers if the view is a container, copies and then tracks
 * the view's bounds if it is a shape, and follows connections if it is a connector with an edge.
 * Removing a view from the panel removes its element from the root element. After a completed
 * diagram interchange build, every connector's edge gets its way points, source and target again
 * from the view. Elements put on the panel or into a container pass through own, which keeps
 * exactly one owner per element.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.events.builder.IBuildDiagramInterchangeCompleteEvent;
import com.sellefen.geasytools.diagrameditor.api.events.builder.IModelBuilderHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.Point;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IModelElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorStart;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IDisconnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRefreshEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveWayPointEvent;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.events.IAddUIElementEvent;
import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IPositionChangeEvent;
import com.sellefen.geasytools.geasyui.api.core.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.core.events.ISizeChangeEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.ConnectorHandler;
import com.sellefen.geasytools.geasyui.impl.core.UIPanelVisitor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IWatchedModelProxy;
import com.google.gwt.user.client.Window;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.DiagramElement;

import java.util.Iterator;

/**
 * Built once per diagram view; every handler closes over the view and controller passed to the
 * constructor.
 */
public class DiagramInterchangeModelBuilder {

	/**
	 * A listener on panel events for model managment
	 */
	protected IUIPanelHandler panelHandler;

	/**
	 * Diagram view used by builder
	 */
	private IDiagramView diagramView;

	/**
	 * Diagram controller used by builder
	 */
	private DiagramController diagramController;

	public DiagramInterchangeModelBuilder(IDiagramView diagram,
			DiagramController diagramController) {
		super();
		this.diagramView = diagram;
		this.diagramController = diagramController;
		// addListeners is the only step with effects; initialize does nothing.
		initialize();
		addListeners();
	}

	/**
	 * The view's diagram is cast to IDiagram, so the view must hold an interchange diagram.
	 */
	public IDiagram getDiagramInterchangeModel() {
		return (IDiagram) this.diagramView.getDiagram();
	}

	private void initialize() {
	}

	/**
	 * Add listeners on panel for model managment
	 */
	private void addListeners() {
		// Kept in a protected field and registered on the view at the end of addListeners.
		panelHandler = new IUIPanelHandler() {
			@Override
			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {

			}

			@Override
			public void onSelectUIElement(
					ISelectedElementsEvent selectedElementsEvent) {

			}

			@Override
			public void onNewUIElement(INewUIElementEvent addElementEvent) {
				// Only diagram element views get an interchange element managed; other panel
				// elements are ignored.
				if (addElementEvent.getNewElement() instanceof IDiagramElementView) {

					// Manage diagram element model
					final IDiagramElementView newDiView = (IDiagramElementView) addElementEvent
							.getNewElement();
					IDiagramElement diElement = newDiView.getDiagramElement();
					// The loader finds an edge's ends by the ids of their diagram elements: the views' ids.
					if (diElement instanceof DiagramElement) {
						((DiagramElement) diElement).setId(newDiView.getId());
					}
					// An editor model that is an IWatchedModelProxy binds the interchange element to
					// the wrapped model, not to the proxy. Others leave the element's model as the
					// view's factory set it.
					if (newDiView.getEditorModel() instanceof IWatchedModelProxy) {
						IWatchedModelProxy<? extends IModelElement> proxy = (IWatchedModelProxy<? extends IModelElement>) newDiView
								.getEditorModel();
						// The interchange element is bound to the model wrapped by the proxy, not
						// to the proxy itself.
						diElement.setModelElement((IModelElement) proxy.getBindedModel());
					}

					// Manage containers
					if (newDiView instanceof IContainer) {
						// Children added to or removed from this container are mirrored on the
						// container's own interchange element.
						IContainer container = (IContainer) newDiView;
						container.addContainerHandler(new IContainerHandler() {

							public void onRemoveUIElement(
									IRemoveUIElementEvent event) {
								// A removed child that is not a diagram element view changes
								// nothing.
								if (event.getUIElement() instanceof IDiagramElementView) {
									IDiagramElementView removedElement = (IDiagramElementView) event
											.getUIElement();
									newDiView
											.getDiagramElement()
											.removeDiagramElement(
													removedElement
															.getDiagramElement());
								}
							}

							public void onAddUIElement(IAddUIElementEvent event) {
								if (event.getUIElement() instanceof IDiagramElementView) {
									// own moves the child's element out of its former owner, for
									// example the plane, before adding it here.
									own(newDiView.getDiagramElement(), (IDiagramElementView) event.getUIElement());
								}
							}
						});
					}

					// Manage bounds
					if (newDiView.getDiagramElement() instanceof IShape) {
						// The bounds are copied now and then updated on every size or position
						// change, so the shape always holds the view's relative position.
						final IShape shape = (IShape) newDiView
								.getDiagramElement();
						// For example, a view at relative (40, 25) sized 120 by 60 gives bounds x
						// 40, y 25, width 120, height 60.
						shape.getBounds().setX(newDiView.getRelativeX());
						shape.getBounds().setY(newDiView.getRelativeY());
						shape.getBounds().setWidth(newDiView.getWidth());
						shape.getBounds().setHeight(newDiView.getHeight());
						newDiView
								.addBoundUpdateHandler(new IBoundsUpdateHandler() {
									@Override
									public void onSizeChange(
											ISizeChangeEvent event) {
										// Width and height are both set from the event's new
										// values.
										shape.getBounds().setWidth(
												event.getNewWidth());
										shape.getBounds().setHeight(
												event.getNewHeight());
									}

									@Override
									public void onPositionChange(
											IPositionChangeEvent event) {
										// Positions stay relative to the view's parent, as at
										// creation.
										shape.getBounds().setX(
												event.getNewRelativeX());
										shape.getBounds().setY(
												event.getNewRelativeY());
									}
								});
					}

					// Manage edges & connections
					if (newDiView instanceof IConnector
							&& diElement instanceof IEdge) {

						// Connection events from this connector update its edge; way point and
						// refresh events are ignored here, since way points are rebuilt after a
						// build completes.
						final IEdge edge = (IEdge) diElement;
						((IConnector) addElementEvent.getNewElement())
								.addConnectorHandler(new ConnectorHandler() {

									@Override
									public void onAddWayPointRequest(
											IAddWayPointEvent event) {

									}

									@Override
									public void onRemoveWayPoint(
											IRemoveWayPointEvent event) {

									}

									@Override
									public void onRefresh(IRefreshEvent event) {

									}

									@Override
									public void onConnection(
											IConnectionEvent event) {
										// A source is set only when the event has one and it is a
										// diagram element view; otherwise the edge keeps its
										// current source.
										if (event.getConnectionSource() != null) {
											if (event.getConnectionSource() instanceof IDiagramElementView) {
												edge.setSource(((IDiagramElementView) event
														.getConnectionSource())
														.getDiagramElement());
											}
										}
										// The target follows the same rule as the source.
										if (event.getConnectionTarget() != null) {
											if (event.getConnectionTarget() instanceof IDiagramElementView) {
												edge.setTarget(((IDiagramElementView) event
														.getConnectionTarget())
														.getDiagramElement());
											}
										}
									}

									@Override
									public void onAddIntermediateConnectorPoint(
											IAddIntermediateConnectorPointEvent event) {

									}

									@Override
									public void onRemoveIntermediateConnectorPoint(
											IRemoveIntermediateConnectorPointEvent event) {

									}

									@Override
									public void onDisconnection(
											IDisconnectionEvent event) {
										// A disconnected source always clears the edge's source,
										// and when it is a diagram element view the edge is also
										// removed from that element's outgoing edges.
										if (event.getDisconnectedSource() != null) {
											edge.setSource(null);
											if (event.getDisconnectedSource() instanceof IDiagramElementView) {
												((IDiagramElementView) event
														.getDisconnectedSource())
														.getDiagramElement()
														.removeOutgoingEdge(
																edge);
											}
										}
										// A disconnected target is handled the same way, using the
										// incoming edges.
										if (event.getDisconnectedTarget() != null) {
											edge.setTarget(null);
											if (event.getDisconnectedTarget() instanceof IDiagramElementView) {
												((IDiagramElementView) event
														.getDisconnectedTarget())
														.getDiagramElement()
														.removeIncomingEdge(
																edge);
											}
										}
									}

								});

					}
				}
			}

			@Override
			public void onResizeRequest(IResizeRequestEvent event) {
				
			}

			@Override
			public void onRemoveUIElement(
					com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent removeElementEvent) {
				// The removed panel element is cast to a diagram element view, and its element is
				// removed from the root element.
				IDiagramElementView elView = (IDiagramElementView) removeElementEvent
						.getRemovedElement();
				getDiagramInterchangeModel().getRootElement()
						.removeDiagramElement(elView.getDiagramElement());
			}
		};

		// Runs after the diagram interchange has been built for a view.
		diagramController
				.addModelBuilderHandler(new IModelBuilderHandler() {

					@Override
					public void onBuildDiagramInterchangeComplete(
							IBuildDiagramInterchangeCompleteEvent event) {

						// This local variable shadows the field; the event's view is the one
						// visited.
						final IDiagramView diagramView = event.getDiagramView();

						// Manage wayPoints for diagramview
						new UIPanelVisitor(diagramView) {
							@Override
							protected void visitConnector(
									IConnector connector) {
								// Each connector visited is taken to be a diagram element view
								// whose element is an IEdge.
								IDiagramElementView view = (IDiagramElementView) connector;
								final IEdge edge = (IEdge) view
										.getDiagramElement();
								// Old way points are cleared first, so a repeated build does not
								// add duplicates.
								edge.clearWayPoints();

								// Browse all elements to find a connector start
								Iterator<IConnectorPoint> it = connector
										.getAllConnectorPoints().iterator();
								IConnectorPoint first = null;
								// Stops at the first IConnectorStart; with none, first stays null
								// and the edge gets no way points.
								while (it.hasNext() && first == null) {
									final IConnectorPoint current = it.next();
									if (current instanceof IConnectorStart) {
										first = current;
									}
								}

								// Navigate from the connector start till the
								// connector end
								while (first != null) {
									// Each way point is the point's relative position plus the
									// panel's scroll offset plus the window's scroll offset. For
									// example, relative (100, 50), panel scroll (20, 0) and window
									// scroll (0, 10) give (120, 60).
									Point wayPoint = new Point(first
											.getRelativeX()
											+ first
													.getUIPanel()
													.getScrollLeft()
											+ Window.getScrollLeft(), first
											.getRelativeY()
											+ first.getUIPanel()
													.getScrollTop()
											+ Window.getScrollTop());
									edge.addWayPoint(wayPoint);
									// Way points are added in chain order from the start point
									// until getNextPoint returns null.
									first = first.getNextPoint();
								}

								// Set source and target.
								IDiagramElementView sourceView = (IDiagramElementView) connector
										.getSource();
								// A connector with no source or target leaves that end of the edge
								// unchanged.
								if (sourceView != null) {
									edge.setSource(sourceView
											.getDiagramElement());
								}
								IDiagramElementView targetView = (IDiagramElementView) connector
										.getTarget();
								if (targetView != null) {
									edge.setTarget(targetView
											.getDiagramElement());
								}

							}
						};
					}
				});

		// The panel handler is only registered here, after it has been built.
		diagramView.addUIPanelHandler(panelHandler);
		// An element put on the panel itself, a new one or one moved out of a container, is owned by
		// the plane; its container's onAddUIElement handler above then takes it if it has one.
		diagramView.addContainerHandler(new IContainerHandler() {
			public void onRemoveUIElement(IRemoveUIElementEvent event) {
			}

			// Elements added directly to the panel are owned by the diagram's root element.
			public void onAddUIElement(IAddUIElementEvent event) {
				if (event.getUIElement() instanceof IDiagramElementView) {
					own(getDiagramInterchangeModel().getRootElement(), (IDiagramElementView) event.getUIElement());
				}
			}
		});
	}

	/**
	 * Each diagram element has one owner: the element leaves the one it had before it joins the new one.
	 */
	private static void own(IDiagramElement owner, IDiagramElementView added) {
		// The order matters: the element leaves its old owner before joining the new one, so it is
		// never listed by both. For example, moving an element from container A to container B
		// removes it from A, adds it to B and sets B as its owner.
		IDiagramElement element = added.getDiagramElement();
		if (element.getOwningElement() != null) {
			element.getOwningElement().removeDiagramElement(element);
		}
		owner.addDiagramElement(element);
		element.setOwningElement(owner);
	}
}
