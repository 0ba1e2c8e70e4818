package com.sellefen.geasytools.geasyui.api.core;

/**
 * IElementContext store initials positions and sizes
 * of their subject which is an IUIElement
 * 
 */
public interface IElementContext {
	/**
	 * Stored values are floats, matching the relative position and size of IUIElement.
	 */
	IUIElement getUIElement();
	float getInitialTop();
	float getInintialLeft();
	void setInitialTop(float top);
	void setInitialLeft(float left);
	void setInitialWidth(float w);
	void setInitialHeight(float h);
	float getInitialWidth();
	float getInitialHeight();
}
