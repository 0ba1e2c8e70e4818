package com.sellefen.geasytools.geasyui.api.core;

import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;

import java.util.LinkedHashMap;

/**
 * An element (or panel) holding child IUIElements, keyed by id in insertion order. Children
 * positions are relative to the container's client area, scroll included.
 */
public interface IContainer {
	void addUIElement(IUIElement uiElement);
	void removeChildElement(IUIElement uiElement);
	LinkedHashMap<String, IUIElement> getChildrenUIElements();
	void removeAllChildren();
	void addContainerHandler(IContainerHandler containerHandler);
	IContainerDefaultHandler getContainerDefaultHandler();
	IUIElementFactory getElementFactory();
	int getScrollLeft();
	int getScrollTop();
	int getClientWidth();
	int getClientHeight();
	int getAbsoluteLeft();
	int getAbsoluteTop();
}
