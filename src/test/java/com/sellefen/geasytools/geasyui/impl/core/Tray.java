/*
 * A 150 x 150 box that is also a drop target and a container, holding its children in an
 * AbsolutePanel. addUIElement records a child by id, points the child back at the tray and adds
 * its widget at (0, 0). The reported scroll is zero and the client size is the box size, so
 * coordinates inside the tray are plain offsets from its corner. The element factory and the
 * drag-and-drop manager come from the owning panel.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppable;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Test container: a box that takes Box elements (not Other ones) as children.
 */
public class Tray extends Box implements IContainer, IDroppable {

	/**
	 * Keyed by element id in insertion order. Adding an id already present replaces the entry but
	 * keeps its first position.
	 */
	private LinkedHashMap<String, IUIElement> children = new LinkedHashMap<String, IUIElement>();

	private ContainerDefaultHandler containerDefaultHandler;

	public Tray(IUIPanel panel, String id) {
		super(panel, id, 150, 150);
		// The container handler gets the tray as the container and the panel it belongs to.
		containerDefaultHandler = new ContainerDefaultHandler(this, panel);
		containerDefaultHandler.attachDefaultHandlers();
	}

	@Override
	public Widget getMainWidget() {
		// addUIElement casts getWidget() to AbsolutePanel, so that widget and this one must agree
		// in type.
		return new AbsolutePanel();
	}

	/**
	 * Lists Box.class only. The panel test shows that an Other dropped on the tray is refused.
	 */
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		HashSet<Class<? extends IDraggableElement>> types = new HashSet<Class<? extends IDraggableElement>>();
		types.add(Box.class);
		return types;
	}

	public void addUIElement(IUIElement uiElement) {
		// Records the child, sets its container, then attaches its widget at (0, 0). The cast
		// throws ClassCastException if the element is not a Widget.
		children.put(uiElement.getId(), uiElement);
		uiElement.setContainer(this);
		((AbsolutePanel) getWidget()).add((Widget) uiElement, 0, 0);
	}

	public void removeChildElement(IUIElement uiElement) {
		// Removes the entry with the element's id. An id that is not present leaves the map
		// unchanged.
		children.remove(uiElement.getId());
	}

	public LinkedHashMap<String, IUIElement> getChildrenUIElements() {
		return children;
	}

	public void removeAllChildren() {
		children.clear();
	}

	public IContainerDefaultHandler getContainerDefaultHandler() {
		return containerDefaultHandler;
	}

	public IUIElementFactory getElementFactory() {
		return getUIPanel().getElementFactory();
	}

	/**
	 * Scroll is always reported as zero, so tray content coordinates and box coordinates coincide.
	 */
	public int getScrollLeft() {
		return 0;
	}

	public int getScrollTop() {
		return 0;
	}

	/**
	 * The float box size truncated to an int, so 150.9 gives 150.
	 */
	public int getClientWidth() {
		return (int) getWidth();
	}

	public int getClientHeight() {
		return (int) getHeight();
	}

	/**
	 * Uses the panel's drag-and-drop manager instead of keeping one of its own.
	 */
	public IDDManager getDDManager() {
		return getUIPanel().getDDManager();
	}

	public IDroppableDefaultHandlers getDroppableDefaultHandlers() {
		return null;
	}
}
