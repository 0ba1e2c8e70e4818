/*
 * Container element that keeps child UI elements keyed by id, in insertion order. The constructor
 * builds and attaches a default container handler and registers this element as its own drop
 * handler. addUIElement links a child both into the id map and into the SVG group tree, fires an
 * add event, then refreshes the child. removeChildElement updates the map and fires a remove
 * event. Scroll offsets and client sizes are reported as zero.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.IUIElementFactory;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.impl.core.ContainerDefaultHandler;
import com.sellefen.geasytools.geasyui.impl.core.events.AddUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.RemoveUIElementEvent;

import java.util.LinkedHashMap;

public abstract class CoreContainer extends CoreBPMNElement implements IContainer {
	private LinkedHashMap<String, IUIElement> uiElements = new LinkedHashMap<String, IUIElement>();
	private IContainerDefaultHandler defaultHandler;

	public CoreContainer(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id);
		defaultHandler = new ContainerDefaultHandler(this,definitionPanel);
		defaultHandler.attachDefaultHandlers();
		this.addDropHandler(this);
	}

	/*
	 * Append new element on the draw LinkedHashMap(uiElements) & on the group
	 */
	public void addUIElement(IUIElement uiElement) {
		// The cast throws for children that are not CoreBPMNElement, and it does so before any
		// state changes.
		CoreBPMNElement el=(CoreBPMNElement)uiElement;
		uiElement.setContainer(this);
		// Reusing an id replaces the earlier entry, and the LinkedHashMap keeps that entry's
		// original position.
		uiElements.put(uiElement.getId(), uiElement);
		getGroup().appendChild(el.getGroup());
		el.getGroup().setContainer(getGroup());
		// The event fires after the child is in both the map and the group; refresh runs last.
		fireEvent(new AddUIElementEvent(uiElement));
		uiElement.refresh();
	}

	// Returns the child elements keyed by id
	public LinkedHashMap<String, IUIElement> getChildrenUIElements() {
		return uiElements;
	}

	public void addContainerHandler(IContainerHandler handler) {
		// One handler is registered for both add and remove events.
		handlerManager.addHandler(AddUIElementEvent.TYPE, handler);
		handlerManager.addHandler(RemoveUIElementEvent.TYPE, handler);
	}

	public void removeAllChildren() {
		// Clears the map only; no remove events fire and the SVG groups are left unchanged.
		uiElements.clear();

	}

	public void removeChildElement(IUIElement uiElement) {
		// The child is taken out of the map only; its group is not detached here.
		uiElements.remove(uiElement.getId());
		fireEvent(new RemoveUIElementEvent(uiElement));
	}

	@Override
	public IContainerDefaultHandler getContainerDefaultHandler() {
		return defaultHandler;
	}

	@Override
	public IUIElementFactory getElementFactory() {
		return getUIPanel().getElementFactory();
	}

	@Override
	public int getScrollLeft() {
		// Zero scroll offsets and zero client sizes are reported for every container.
		return 0;
	}

	@Override
	public int getScrollTop() {
		return 0;
	}

	@Override
	public int getClientHeight() {
		return 0;
	}

	@Override
	public int getClientWidth() {
		return 0;
	}

}
