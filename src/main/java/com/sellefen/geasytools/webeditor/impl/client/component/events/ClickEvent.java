/*
 * A GWT event that carries the menu item that was clicked. Firing it through a HandlerManager
 * calls onClick on each IMenuItemHandler that was registered under ClickEvent.TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IClickEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.google.gwt.event.shared.GwtEvent;

public class ClickEvent extends GwtEvent<IMenuItemHandler>  implements IClickEvent{
		
	/**
	 * This shared key is the only link between the event and its handlers. A handler registered
	 * under another type never receives a click.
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
	public com.google.gwt.event.shared.GwtEvent.Type<IMenuItemHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IMenuItem getMenuItem() {
		return menuItem;
	}

}
