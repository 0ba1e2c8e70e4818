/*
 * GWT event that carries a menu item and delivers it to IMenuItemHandler.onClick.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IClickEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.google.gwt.event.shared.GwtEvent;

public class ClickEvent extends GwtEvent<IMenuItemHandler> implements
		IClickEvent {

	/**
	 * Every instance shares this key, and handlers are registered under it. It is a different Type
	 * object from UpdateMenuItemEvent.TYPE, so a handler receives only the events whose key it was
	 * added for.
	 */
	public static Type<IMenuItemHandler> TYPE = new Type<IMenuItemHandler>();
	
	private IMenuItem menuItem;

	public ClickEvent(IMenuItem menuItem) {
		this.menuItem = menuItem;
	}

	@Override
	protected void dispatch(IMenuItemHandler handler) {
		handler.onClick(this);
	}

	@Override
	public Type<IMenuItemHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IMenuItem getMenuItem() {
		return this.menuItem;
	}

}
