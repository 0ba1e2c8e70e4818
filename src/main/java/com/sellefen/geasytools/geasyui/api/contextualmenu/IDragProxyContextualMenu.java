/*
 * Narrows the menu's configuration and subject to their drag proxy variants through covariant
 * return types.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

public interface IDragProxyContextualMenu extends IContextualMenu {
	public IDragProxyContextualMenuConfiguration getConfiguration();
	public IHasDragProxyContextualMenu getHasContextualDragProxyMenu();
}
