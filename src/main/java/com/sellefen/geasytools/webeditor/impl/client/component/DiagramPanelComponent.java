package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.impl.core.events.PositionChangeEvent;
import com.sellefen.geasytools.webeditor.api.components.IDiagramPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.project.content.events.ICopyEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IDeleteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IPasteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectAllEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A content panel that shows a diagram. Its edit actions act on the diagram's selection while
 * the panel is the current one.
 */
public abstract class DiagramPanelComponent  extends PanelComponent implements IDiagramPanelComponent{

	private boolean saved;

	/**
	 * The elements kept by the last Copy.
	 */
	private List<IDiagramElementView> copied = new ArrayList<IDiagramElementView>();

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public IUserContentHandler getUserContentHandler() {
		return new IUserContentHandler() {
			public void onCopy(ICopyEvent ev) {
				if (isActual()) {
					copied = new ArrayList<IDiagramElementView>();
					for (ISelectable s : getDiagramView().getSelectedElements().values()) {
						if (s instanceof IDiagramElementView && !(s instanceof IConnector)) {
							copied.add((IDiagramElementView) s);
						}
					}
				}
			}

			/**
			 * Each copied element comes again as a new element of its kind with its properties,
			 * a little off the original in the same container; so do the flows between two of them.
			 */
			public void onPaste(IPasteEvent ev) {
				if (isActual()) {
					HashMap<IDiagramElementView, IDiagramElementView> pasted = new HashMap<IDiagramElementView, IDiagramElementView>();
					for (IDiagramElementView original : copied) {
						IDiagramElementView el = newElement(original);
						IContainer container = original.getContainer();
						if (container != getDiagramView()) {
							getDiagramView().addUIElement(el);
						}
						container.addUIElement(el);
						el.setContainer(container);
						el.setWidth(original.getWidth());
						el.setHeight(original.getHeight());
						el.setRelativeX(original.getRelativeX() + 30);
						el.setRelativeY(original.getRelativeY() + 30);
						el.fireEvent(new PositionChangeEvent(0, 0, el.getRelativeX(), el.getRelativeY()));
						el.refresh();
						pasted.put(original, el);
					}
					for (IDiagramElementView original : copied) {
						if (original instanceof IConnectableElement) {
							for (IConnector c : ((IConnectableElement) original).getOutgoingConnectors()) {
								if (pasted.containsKey(c.getTarget())) {
									IDiagramElementView flow = newElement((IDiagramElementView) c);
									getDiagramView().addUIElement(flow);
									((IConnector) flow).connect((IConnectableElement) pasted.get(original),
											(IConnectableElement) pasted.get(c.getTarget()));
								}
							}
						}
					}
				}
			}

			/**
			 * Removes the selected elements with the connectors attached to them; the selection
			 * then is empty, so the form of what was selected goes.
			 */
			public void onDelete(IDeleteEvent ev) {
				if (isActual()) {
					LinkedHashSet<IUIElement> removed = new LinkedHashSet<IUIElement>();
					for (ISelectable s : getDiagramView().getSelectedElements().values()) {
						if (s instanceof IConnectableElement) {
							for (IConnector c : ((IConnectableElement) s).getIncommingConnectors()) {
								removed.add((IUIElement) c);
							}
							for (IConnector c : ((IConnectableElement) s).getOutgoingConnectors()) {
								removed.add((IUIElement) c);
							}
						}
						removed.add((IUIElement) s);
					}
					for (IUIElement el : removed) {
						getDiagramView().removeElement(el);
					}
					getDiagramView().unSelectAllEments();
				}
			}

			public void onSelectAll(ISelectAllEvent ev) {
				if (isActual()) {
					HashMap<String, ISelectable> all = new HashMap<String, ISelectable>();
					for (IUIElement e : getDiagramView().getUIElements().values()) {
						if (e instanceof ISelectable) {
							all.put(e.getId(), (ISelectable) e);
						}
					}
					getDiagramView().setSelectedElements(all);
				}
			}
		};
	}

	/**
	 * A new element of the original's kind from the diagram's factory, with a copy of its editor
	 * model shown as the loader shows it.
	 */
	private IDiagramElementView newElement(IDiagramElementView original) {
		IDiagramElementView el = getDiagramView().getElementFactory().getElement(original.getClass());
		el.getEditorModel().copy(original.getEditorModel());
		for (IDiagramElementGraphicState state : el.getStates()) {
			if (state.condition(el.getDiagramElement(), el.getEditorModel())) {
				state.changeGraphicState(el);
			}
		}
		return el;
	}

	private boolean isActual() {
		return ((IContentPanelPlaceHolder) getPlaceHolder()).getActualPanel() == this;
	}
}
