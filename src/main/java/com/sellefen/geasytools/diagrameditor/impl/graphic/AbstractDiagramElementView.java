/*
 * Combines the diagram-element, draggable, resizable, container and droppable contracts on one
 * UIElement, so a single object can stand for a shape on the diagram canvas. Only the constructor
 * carries behaviour, passing the panel and id to UIElement. The other members keep no state of
 * their own, so no getter returns what a setter or add method was given. A subclass that needs
 * real bounds, children or handlers must override both sides of each pair together, such as
 * setWidth with getWidth.
 */
package com.sellefen.geasytools.diagrameditor.impl.graphic;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;
import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggable;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppable;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropHandler;
import com.sellefen.geasytools.geasyui.api.resizable.IResizable;
import com.sellefen.geasytools.geasyui.api.resizable.IResizableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeHandler;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectionHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.UIElement;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.dom.client.MouseWheelHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Placeholder view of a diagram element: every member is a stub that does nothing
 * and returns null, zero or false.
 */
public class AbstractDiagramElementView extends UIElement implements
		IDiagramElementView, IDraggable, IResizable, IContainer, IDroppable {

	/**
	 * The panel and id go straight to UIElement, which holds whatever state this view has.
	 */
	public AbstractDiagramElementView(IUIPanel uiPanel, String id) {
		super(uiPanel, id);
	}

	public Widget getMainWidget() {
		return null;
	}

	@Override
	public IDiagramElement getDiagramElement() {
		return null;
	}

	/**
	 * Nothing is stored, so getDiagramElement still returns null after this call.
	 */
	@Override
	public void setDiagramElement(IDiagramElement diagramElement) {
		
	}

	@Override
	public IEditorModel getEditorModel() {
		return null;
	}

	/**
	 * Setters discard their value, so getHeight still gives 0 after setHeight(40).
	 */
	@Override
	public void setHeight(float height) {
		
	}

	/**
	 * Relative position is dropped in the same way, because no coordinate field exists here to
	 * hold it.
	 */
	@Override
	public void setRelativeX(float x) {
		
	}

	@Override
	public void setRelativeY(float y) {
		
	}

	@Override
	public void setWidth(float width) {
		
	}

	/**
	 * Height and width are always 0, so a ratio such as width / height evaluates to NaN in float
	 * arithmetic.
	 */
	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public float getWidth() {
		return 0;
	}


	/**
	 * hide, show and refresh change neither visibility nor layout, since no widget is held and
	 * getMainWidget returns null.
	 */
	@Override
	public void hide() {
		
	}

	@Override
	public void refresh() {
		
	}

	@Override
	public void show() {
		
	}

	/**
	 * Callers get null rather than an empty set, so iterating the rules or states without a null
	 * check throws NullPointerException.
	 */
	@Override
	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		return null;
	}

	@Override
	public HashSet<IDiagramElementGraphicState> getStates() {
		return null;
	}

	public void toBack() {
		
	}

	public void toFront() {
		
	}

	/**
	 * Handlers passed to the add methods are not kept, so they are never called.
	 */
	@Override
	public void addBoundUpdateHandler(IBoundsUpdateHandler boundUpdatehandler) {
		
	}

	public void addSelectionHandler(ISelectionHandler selectionHandler) {
		
	}

	/**
	 * Callers get null rather than an empty map keyed by Direction.
	 */
	public HashMap<Direction, Point> getIntersectionPoints() {
		return null;
	}

	public ISelectableDefaultHandlers getSelectableDefaultHandlers() {
		return null;
	}

	/**
	 * The GWT add...Handler methods return null instead of a HandlerRegistration, so calling
	 * removeHandler on the result throws NullPointerException.
	 */
	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return null;
	}

	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		return null;
	}

	public HandlerRegistration addClickHandler(ClickHandler handler) {
		return null;
	}

	public void addDragHandler(IDragHandler dragHandler) {
		
	}

	public IDraggableElementDefaultHandlers getDraggableElementDefaultHandlers() {
		return null;
	}

	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		return null;
	}

	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return null;
	}

	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return null;
	}

	public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
		return null;
	}

	public HandlerRegistration addMouseWheelHandler(MouseWheelHandler handler) {
		return null;
	}

	public void addResizeHandler(IResizeHandler resizeHandler) {
		
	}

	/**
	 * All four corner getters return null, so no corner gives a position to resize from.
	 */
	public IPoint getNorthEastPoint() {
		return null;
	}

	public IPoint getNorthWestPoint() {
		return null;
	}

	public IResizableElementDefaultHandlers getResizableDefaultHandlers() {
		return null;
	}

	public IPoint getSouthEastPoint() {
		return null;
	}

	public IPoint getSouthWestPoint() {
		return null;
	}

	/**
	 * Every corner answers false, so a resize check on any corner fails.
	 */
	public boolean isResizableOnNorthEast() {
		return false;
	}

	public boolean isResizableOnNorthWest() {
		return false;
	}

	public boolean isResizableOnSouthEast() {
		return false;
	}

	public boolean isResizableOnSouthWest() {
		return false;
	}

	@Override
	public void addContainerHandler(IContainerHandler containerHandler) {
		
	}

	/**
	 * Added elements are dropped: getChildrenUIElements still returns null, and removeChildElement
	 * has nothing to remove.
	 */
	@Override
	public void addUIElement(IUIElement uiElement) {
		
	}

	public LinkedHashMap<String, IUIElement> getChildrenUIElements() {
		return null;
	}

	/**
	 * Client size and scroll offsets are all 0, as for an empty, unscrolled content area.
	 */
	public int getClientHeight() {
		return 0;
	}

	public int getClientWidth() {
		return 0;
	}

	public IContainerDefaultHandler getContainerDefaultHandler() {
		return null;
	}

	public IUIElementFactory getElementFactory() {
		return null;
	}

	public int getScrollLeft() {
		return 0;
	}

	public int getScrollTop() {
		return 0;
	}

	public void removeAllChildren() {
		
	}

	public void removeChildElement(IUIElement uiElement) {
		
	}

	/**
	 * Drop handlers are discarded, and getAcceptedTypes returns null rather than a set of
	 * IDraggableElement classes.
	 */
	public void addDropHandler(IDropHandler dropHandler) {
		
	}

	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		return null;
	}

	/**
	 * No drag-and-drop manager is held, so both this getter and getDroppableDefaultHandlers return
	 * null.
	 */
	public IDDManager getDDManager() {
		return null;
	}

	public IDroppableDefaultHandlers getDroppableDefaultHandlers() {
		return null;
	}

	

}
