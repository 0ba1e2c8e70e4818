/*
 * Contextual menu widget that takes mouse and click handlers and can be shown or hidden. It
 * exposes its configuration, its owning element and a parent menu, and can itself hold a menu.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.google.gwt.event.dom.client.HasAllMouseHandlers;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.IsWidget;

public interface IContextualMenu extends HasAllMouseHandlers, HasClickHandlers, IHasContextualMenu, IsWidget {

	IHasContextualMenu getHasContextualDragProxyMenu();
	
	IContextualMenuConfiguration getConfiguration();

	void show();
	
	void hide();
	
	IContextualMenu getParentMenu();
}
