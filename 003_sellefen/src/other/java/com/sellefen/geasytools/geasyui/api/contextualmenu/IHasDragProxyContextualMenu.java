/*
 * Element whose contextual menu holds drag proxies, returned in an insertion-ordered set. It
 * accepts handlers for that menu's events.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;

import java.util.LinkedHashSet;

public interface IHasDragProxyContextualMenu extends IHasContextualMenu {

	LinkedHashSet<IHasMenuDragProxy> getDragProxies();
	
	void addContextualMenuHandler(IDragProxyContextualMenuHandler handler);

}
