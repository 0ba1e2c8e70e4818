/*
 * Declares a menu widget that is shown or hidden for an element that has a contextual menu, with
 * its size and display time taken from its configuration. Menus can nest, and a menu can itself
 * have a menu.
 */
package com.sellefen.geasytools.geasyui.api.contextualmenu;

import com.google.gwt.event.dom.client.HasAllMouseHandlers;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.IsWidget;

public interface IContextualMenu extends HasAllMouseHandlers, HasClickHandlers, IHasContextualMenu, IsWidget{
	
	public IHasContextualMenu getHasContextualDragProxyMenu();
	public IContextualMenuConfiguration getConfiguration();
	
	public void show();
	
	public void hide();
	
	/**
	 * Lets a nested menu reach the menu above it.
	 */
	public IContextualMenu getParentMenu();
}
