package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;

import java.util.LinkedHashSet;

/**
 * IDragProxyContextualMenu is a IContextualMenu which is the contextual menu 
 * of a drag which may be a dragged element represented by its proxy.
 * IHasDragProxyContextualMenu is implemented by objects that may provide a 
 * context menu for all its drag proxies
 * 
 *
 */
public interface IHasDragProxyContextualMenu extends IHasContextualMenu {
	/**
	 * LinkedHashSet keeps proxies in insertion order and holds each one at most once.
	 */
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies();
	/**
	 * Handlers added here receive both contextual menu and drag proxy events.
	 */
	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler);
}
