package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Implemented by object that can have a contextual menu
 * usually the being dragged proxy
 * 
 */
public interface IHasContextualMenu extends HasHandlers, HasMouseOverHandlers, HasMouseOutHandlers{
	/**
	 * Direction in which the menu is placed relative to this element.
	 */
	public Direction getMenuDirection();
	/**
	 * Absolute position is int while size is float, as in IPositionable and IUIElement.
	 */
	public int getAbsoluteLeft();
	public int getAbsoluteTop();
	public float getWidth();
	public float getHeight();
	
}
