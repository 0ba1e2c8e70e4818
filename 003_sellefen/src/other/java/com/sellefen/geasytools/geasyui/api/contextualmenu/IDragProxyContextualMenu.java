/*
 * Contextual menu variant whose configuration and owning element are narrowed to the drag-proxy
 * types.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

public interface IDragProxyContextualMenu extends IContextualMenu {

	IDragProxyContextualMenuConfiguration getConfiguration();
	
	IHasDragProxyContextualMenu getHasContextualDragProxyMenu();
}
