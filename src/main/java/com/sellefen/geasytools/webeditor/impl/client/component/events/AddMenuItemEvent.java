/*
 * Tells a menu item's own handlers that an item was added, carrying that item.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IAddMenuItemEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired when a menu item is added.
 */
public class AddMenuItemEvent extends GwtEvent<IMenuItemHandler> implements IAddMenuItemEvent {

	/**
	 * This one shared key is what MenuItem.addHandler registers handlers under, so those handlers
	 * receive this event.
	 */
	public static Type<IMenuItemHandler> TYPE = new Type<IMenuItemHandler>();

	private IMenuItem menuItem;

	public AddMenuItemEvent(IMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	protected void dispatch(IMenuItemHandler handler) {
		// The handler gets the event itself and reads the added item through getMenuItem.
		handler.onAddMenuItem(this);
	}

	@Override
	public Type<IMenuItemHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IMenuItem getMenuItem() {
		return menuItem;
	}
}
