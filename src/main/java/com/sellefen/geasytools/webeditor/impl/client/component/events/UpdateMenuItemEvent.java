/*
 * A GWT event that reports a change to a menu item and carries that item. It uses the same handler
 * interface as ClickEvent but has its own TYPE, so handlers must be registered for each type
 * separately.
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

	public static Type<IMenuItemHandler> TYPE = new Type<IMenuItemHandler>();
	
	@Override
	protected void dispatch(IMenuItemHandler handler) {
		// Calls onUpdate rather than onClick, so one handler object can tell the two kinds of
		// event apart.
		handler.onUpdate(this);
		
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
