package com.sellefen.geasytools.geasyui.api.core;

import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Base element of geasyui, positioned and sized
 * inside an IUIPanel and optionally inside a container
 * 
 *
 */
public interface IUIElement extends IPositionable, IGraphicElement, HasHandlers {
	String getId();
	String getName();
	IUIPanel getUIPanel();
	void setUIPanel(IUIPanel panel);
	/**
	 * These repeat the IPositionable declarations with the same signatures, so one implementation
	 * satisfies both.
	 */
	float getRelativeX();
	float getRelativeY();
	void setRelativeX(float x);
	void setRelativeY(float y);
	float getWidth();
	float getHeight();
	void setWidth(float w);
	void setHeight(float h);
	/**
	 * Each element keeps its own mouse state.
	 */
	IMouseState getMouseState();
	/**
	 * To contextualized a positionable element into
	 * a container, the reference will allow 
	 * every relative movement to take place inside
	 * the given container's space
	 * @param container
	 */
	void setContainer(IContainer container);
	IContainer getContainer();
}
