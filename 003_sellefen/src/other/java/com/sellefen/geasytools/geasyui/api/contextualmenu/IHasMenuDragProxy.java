/*
 * Drag proxy that sits in a contextual menu and can own such a menu itself; a get and set pair
 * records its menu subject.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;

public interface IHasMenuDragProxy extends IHasDragProxy, IHasDragProxyContextualMenu {
	
	IHasDragProxyContextualMenu getContextualMenuSubject();
	
	void setContextualMenuSubject(IHasDragProxyContextualMenu menu);
}
