package com.sellefen.geasytools.geasyui.api.core;

import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;

/**
 * Pattern Factory to get the right IUIElement from 
 * another IUIElement 
 * 
 *
 */
public interface IUIElementFactory {
	
	/**
	 * Two lookups: from a drag proxy, or by element class.
	 */
	public IUIElement getElement(IHasDragProxy proxy);
	public IUIElement getElement(Class<? extends IUIElement> clazz);

}
