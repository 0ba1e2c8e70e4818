/*
 * GWT event that carries a menu item and delivers it to IMenuItemHandler.onUpdate.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.events.IUpdateMenuItemEvent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.google.gwt.event.shared.GwtEvent;

public class UpdateMenuItemEvent extends GwtEvent<IMenuItemHandler> implements IUpdateMenuItemEvent {

	private IMenuItem menuItem;
	public UpdateMenuItemEvent(IMenuItem menuItem) {
		this.menuItem = menuItem;
	}
	
	/**
	 * This key is separate from ClickEvent.TYPE, so one handler interface can serve both events
	 * while registration decides which events arrive.
	 */
	public static Type<IMenuItemHandler> TYPE = new Type<IMenuItemHandler>();
	
	
	@Override
	protected void dispatch(IMenuItemHandler handler) {
		// Routes to onUpdate rather than onClick, which is the only behavioural difference from
		// ClickEvent.
		handler.onUpdate(this);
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
