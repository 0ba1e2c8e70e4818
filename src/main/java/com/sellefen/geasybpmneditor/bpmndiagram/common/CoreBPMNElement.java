/*
 * Base of the BPMN shapes that draws each element into an SVG group on the panel's canvas, and
 * gives the main shape's size and the group's position as the element's own. The constructor fixes
 * the order of steps: it sets the id, calls init to draw, registers itself as drag handler and,
 * for elements that offer a next-element menu, attaches that menu and a handler. That handler
 * creates a sequence flow or a connector after a menu proxy is dropped. Size and position setters
 * fire change events carrying the old and new values. The diagram element and the graphic states
 * are created lazily, each on its first request.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNShape;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectorElement;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.DataAssociation;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.MessageFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors.MessageFlowMenuDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors.SequenceFlowMenuDragProxy;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedAfterDropEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities.TaskMenuDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.EndNoneMenuDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.IntermediateCatchingTimerMenuDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways.ExclusiveGatewayMenuDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways.ParallelGatewayMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IProxyRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.contextualmenu.DragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedAfterDropEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorView;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IMainModelElement;
import com.sellefen.geasytools.geasysvg.core.impl.Group;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasysvg.core.impl.Text;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.UIElement;
import com.sellefen.geasytools.geasyui.impl.core.events.PositionChangeEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.SizeChangeEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Base of the BPMN shapes drawn on a DescriptiveProcessPanel: an SVG group of the panel's canvas
 * holding the main shape (which gives the element its size), the shapes that subclasses add in
 * init() and a label. The group is the element's widget; its position is the element's relative
 * position in its container.
 */
public abstract class CoreBPMNElement extends UIElement implements IBPMNElement, ISelectable, IDraggableElement,
		IDroppableElement, DropHandler, DragHandler {

	/**
	 * Created lazily by getGroup, because init runs inside the constructor.
	 */
	private Group group;

	/**
	 * Subclasses create this in init; it stays null for those that do not, and setLabel and
	 * getLabel allow for that.
	 */
	protected Text label;

	/**
	 * Left null here; subclasses such as Lane create their own model lazily in getEditorModel.
	 */
	protected IEditorModel editorModel;

	private IDiagramElement diagramElement;

	private IEditorView editorView;

	private AbstractUITemplate formTemplate;

	/**
	 * Built on the first getStates call and reused after that, so states added to the returned set
	 * persist.
	 */
	private HashSet<IDiagramElementGraphicState> states;

	/**
	 * The panel is known here (UIElement keeps it before building the widget); init() then
	 * draws the element, before the subclass fields are initialised.
	 */
	public CoreBPMNElement(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id);
		// The id goes onto the underlying element, the same id the factory gives the bean.
		onAttach();
		getElement().setId(id);
		// init runs before subclass field initialisers do. A subclass field that has an explicit
		// initialiser is assigned after init returns and overwrites whatever init stored in it,
		// which is why Lane's shapes have no initialisers.
		init();
		addDragHandler(this);
		// getDragProxies returns null unless overridden, so only subclasses that override it get
		// the menu. The override is called during construction and so must not rely on the
		// subclass's own fields.
		if (this instanceof IHasDragProxyContextualMenu && getDragProxies() != null) {
			new DragProxyContextualMenu((IHasDragProxyContextualMenu) this);
			NextElementHandler nextElementHandler = new NextElementHandler();
			// The same handler takes both outcomes. An accepted drop creates and links an element,
			// and a refused drop may still join a connector to the element under it.
			handlerManager.addHandler(ProxyAcceptedAfterDropEvent.TYPE, nextElementHandler);
			handlerManager.addHandler(ProxyRefusedAfterDropEvent.TYPE, nextElementHandler);
		}
	}

	/**
	 * Puts the main shape in the group; subclasses add their shapes and label after calling it.
	 */
	protected void init() {
		// getMainShape is abstract and is called before subclass fields are set. Lane therefore
		// creates its boundary lazily inside getMainShape.
		getGroup().appendChild(getMainShape());
	}

	public abstract SVGElement getMainShape();

	public DescriptiveProcessPanel getDefinitionPanel() {
		return (DescriptiveProcessPanel) getUIPanel();
	}

	public Group getGroup() {
		if (group == null) {
			group = getDefinitionPanel().getCanvas().createGroup(0, 0);
		}
		return group;
	}

	@Override
	public Widget getMainWidget() {
		return getGroup();
	}

	public void setLabel(String text) {
		if (label != null) {
			// A null text clears the label to an empty string.
			label.setText(text == null ? "" : text);
		}
	}

	public String getLabel() {
		return label == null ? null : label.getText();
	}

	// Size and position

	public float getWidth() {
		return getMainShape().getImpl().getWidth();
	}

	public float getHeight() {
		return getMainShape().getImpl().getHeight();
	}

	public void setWidth(float width) {
		// The event carries the old and new sizes; widening 480 to 600 at height 200 fires (480,
		// 200, 600, 200).
		float old = getWidth();
		getMainShape().setWidth(width);
		fireEvent(new SizeChangeEvent(old, getHeight(), width, getHeight()));
	}

	public void setHeight(float height) {
		float old = getHeight();
		getMainShape().setHeight(height);
		fireEvent(new SizeChangeEvent(getWidth(), old, getWidth(), height));
	}

	@Override
	public float getRelativeX() {
		return getGroup().getX();
	}

	@Override
	public float getRelativeY() {
		return getGroup().getY();
	}

	@Override
	public void setRelativeX(float x) {
		float old = getRelativeX();
		// Moves the whole group, so every shape and the label move with it.
		getGroup().setX(x);
		fireEvent(new PositionChangeEvent(old, getRelativeY(), x, getRelativeY()));
	}

	@Override
	public void setRelativeY(float y) {
		float old = getRelativeY();
		getGroup().setY(y);
		fireEvent(new PositionChangeEvent(getRelativeX(), old, getRelativeX(), y));
	}

	/**
	 * Page position: the container's position plus the relative one.
	 */
	@Override
	public int getAbsoluteLeft() {
		// The container's page position less its scroll, plus the relative offset. For example, a
		// container at 100 scrolled by 20 and a relative x of 30 gives 110. Both parts are
		// truncated to int separately, so 30.7 counts as 30.
		return (int) (getContainer() == null ? getUIPanel().getAbsoluteLeft() - getUIPanel().getScrollLeft()
				: getContainer().getAbsoluteLeft() - getContainer().getScrollLeft()) + (int) getRelativeX();
	}

	@Override
	public int getAbsoluteTop() {
		return (int) (getContainer() == null ? getUIPanel().getAbsoluteTop() - getUIPanel().getScrollTop()
				: getContainer().getAbsoluteTop() - getContainer().getScrollTop()) + (int) getRelativeY();
	}

	@Override
	public void removeFromParent() {
		// Uses the field directly; it is set once getGroup has run, as the base init does.
		group.remove();
	}

	public void hide() {
		getGroup().setVisible(false);
	}

	public void show() {
		getGroup().setVisible(true);
	}

	public void toFront() {
		getGroup().toFront();
	}

	public void toBack() {
		getGroup().toBack();
	}

	/**
	 * Does nothing here; containers such as Lane and Pool override it to lay out their children.
	 */
	public void refresh() {
	}

	/**
	 * The four middles of the bounding box, in page coordinates.
	 */
	public HashMap<Direction, Point> getIntersectionPoints() {
		HashMap<Direction, Point> points = new HashMap<Direction, Point>();
		int l = getAbsoluteLeft(), t = getAbsoluteTop();
		// For a 100x80 element at (200, 50): N is (250, 50), S is (250, 130), W is (200, 90) and E
		// is (300, 90).
		points.put(Direction.N, new Point(l + getWidth() / 2, t));
		points.put(Direction.S, new Point(l + getWidth() / 2, t + getHeight()));
		points.put(Direction.W, new Point(l, t + getHeight() / 2));
		points.put(Direction.E, new Point(l + getWidth(), t + getHeight() / 2));
		return points;
	}

	// Next-element menu: shown while the pointer is over an element that offers drag proxies.

	/**
	 * None by default; the flow nodes offer the elements that may follow them.
	 */
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		return null;
	}

	/**
	 * The elements that may follow a flow node, and the flows that join it to another element.
	 */
	protected LinkedHashSet<IHasMenuDragProxy> getNextElementProxies() {
		// A LinkedHashSet keeps the menu order as inserted. Each call builds new proxy objects.
		LinkedHashSet<IHasMenuDragProxy> proxies = new LinkedHashSet<IHasMenuDragProxy>();
		proxies.add(new TaskMenuDragProxy(getUIPanel()));
		proxies.add(new ExclusiveGatewayMenuDragProxy(getUIPanel()));
		proxies.add(new ParallelGatewayMenuDragProxy(getUIPanel()));
		proxies.add(new IntermediateCatchingTimerMenuDragProxy(getUIPanel()));
		proxies.add(new EndNoneMenuDragProxy(getUIPanel()));
		proxies.add(new SequenceFlowMenuDragProxy(getUIPanel()));
		proxies.add(new MessageFlowMenuDragProxy(getUIPanel()));
		return proxies;
	}

	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
		// Registered for accepted drops only, unlike the internal handler, which also hears
		// refused ones.
		handlerManager.addHandler(ProxyAcceptedAfterDropEvent.TYPE, handler);
	}

	public Direction getMenuDirection() {
		return Direction.E;
	}

	/**
	 * An element created from this element's menu is joined to it by a sequence flow; a connector
	 * of the menu joins it to the element it is dropped on (see join).
	 */
	private class NextElementHandler implements IDragProxyHandler {

		public void onProxyAcceptedAfterDrop(IProxyAcceptedAfterDropEvent event) {
			// The element that the dropped proxy has just created and added.
			IUIElement created = ((DraggableProxy) event.getDragProxy()).getHasDraggableElementProxy().getCreatedElement();
			// Only when both ends can connect does a new sequence flow, made through the factory
			// so it gets its own bean, link this element to the created one.
			if (created instanceof IConnectable && CoreBPMNElement.this instanceof IConnectable) {
				SequenceFlow flow = (SequenceFlow) getDefinitionPanel().getElementFactory().getElement(SequenceFlow.class);
				getDefinitionPanel().addUIElement(flow);
				flow.connect((IConnectable) CoreBPMNElement.this, (IConnectable) created);
			} else if (created instanceof ConnectorElement) {
				// A connector proxy creates a standalone connector. It is removed, and join links
				// this element to whatever the proxy was dropped on instead.
				getDefinitionPanel().removeElement(created);
				join((DraggableProxy) event.getDragProxy());
			}
		}

		public void onProxyDragStart(IProxyDragStartEvent event) {
		}

		public void onProxyDragMove(IProxyDragMoveEvent event) {
		}

		public void onProxyDragStop(IProxyDragStopEvent event) {
		}

		public void onProxyAcceptedBeforeDrop(IProxyAcceptedBeforeDropEvent event) {
		}

		public void onProxyRefusedBeforeDrop(IProxyRefusedBeforeDropEvent event) {
		}

		public void onProxyRefusedAfterDrop(IProxyRefusedAfterDropEvent event) {
			// A connector proxy refused as a drop still reaches join, which checks the proxy's
			// type before doing anything.
			join((DraggableProxy) event.getDragProxy());
		}

		/**
		 * A connector of the menu joins this element to the innermost other connectable element
		 * under the dropped proxy; dropped elsewhere, none is made.
		 */
		private void join(DraggableProxy proxy) {
			Class<? extends IUIElement> type = proxy.getHasDraggableElementProxy().getIUIElementType();
			// Any other element type dropped outside an accepted target is ignored.
			if (type != SequenceFlow.class && type != MessageFlow.class && type != DataAssociation.class) {
				return;
			}
			// The proxy's centre point in page coordinates is the drop position tested below.
			int x = proxy.getAbsoluteLeft() + proxy.getOffsetWidth() / 2, y = proxy.getAbsoluteTop() + proxy.getOffsetHeight() / 2;
			CoreBPMNElement target = null;
			// Picks the smallest-area connectable element containing that point, bounds included,
			// other than this one. For example, a 100x80 task (area 8000) inside a 480x200 lane
			// (area 96000) wins over the lane. On a tie the first one found stays.
			for (IUIElement el : getDefinitionPanel().getUIElements().values()) {
				if (el instanceof IConnectable && el instanceof CoreBPMNElement && el != CoreBPMNElement.this
						&& x >= el.getAbsoluteLeft() && x <= el.getAbsoluteLeft() + el.getWidth()
						&& y >= el.getAbsoluteTop() && y <= el.getAbsoluteTop() + el.getHeight()
						&& (target == null || el.getWidth() * el.getHeight() < target.getWidth() * target.getHeight())) {
					target = (CoreBPMNElement) el;
				}
			}
			if (target != null) {
				ConnectorElement connector = (ConnectorElement) getDefinitionPanel().getElementFactory().getElement(type);
				getDefinitionPanel().addUIElement(connector);
				// This element is always the source and the found element the target.
				connector.connect((IConnectable) CoreBPMNElement.this, (IConnectable) target);
			}
		}
	}

	// Drop target

	public IDDManager getDDManager() {
		return getUIPanel().getDDManager();
	}

	public IDroppableDefaultHandlers getDroppableDefaultHandlers() {
		// No default drop handlers are supplied; null is returned.
		return null;
	}

	public abstract HashSet<Class<? extends IDraggableElement>> getAcceptedTypes();

	// Dragging: the group follows the drag engine's moves through setRelativeX/Y.

	public void onStart(IDragStartEvent event) {
		// Raises the group so the dragged element paints above the shapes it passes over.
		toFront();
	}

	public void onMove(IDragMoveEvent event) {
	}

	public void onStop(IDragStopEvent event) {
	}

	public void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event) {
	}

	public void onAcceptedAfterDrop(IAcceptedAfterDropEvent event) {
	}

	public void onRefusedBeforeDrop(IRefusedBeforeDropEvent event) {
	}

	public void onRefusedAfterDrop(IRefusedAfterDropEvent event) {
	}

	// Diagram element view

	public IEditorModel getEditorModel() {
		return editorModel;
	}

	public IDiagramElement getDiagramElement() {
		if (diagramElement == null) {
			// Made on first request through GWT.create; the factory then sets the bean on it.
			diagramElement = (IDiagramElement) GWT.create(BPMNShape.class);
		}
		return diagramElement;
	}

	public HashSet<IDiagramElementGraphicState> getStates() {
		if (states == null) {
			states = new HashSet<IDiagramElementGraphicState>();
			// Every element starts with one name state; subclasses may add more to the returned
			// set.
			states.add(new CommonStates().new NameState());
		}
		return states;
	}

	public IEditorView getEditorView() {
		return editorView;
	}

	public void setEditorView(IEditorView editorView) {
		this.editorView = editorView;
	}

	public AbstractUITemplate getFormTemplate() {
		return formTemplate;
	}

	public void setFormTemplate(AbstractUITemplate formTemplate) {
		this.formTemplate = formTemplate;
	}

	public IMainModelElement getMainModel() {
		// Delegates to the panel, so all elements on one panel share one main model.
		return getDefinitionPanel().getMainModel();
	}
}
