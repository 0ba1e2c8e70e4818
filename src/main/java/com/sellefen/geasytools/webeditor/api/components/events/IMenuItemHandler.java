package com.sellefen.geasytools.webeditor.api.components.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Told when a menu item is clicked, updated or added.
 */
public interface IMenuItemHandler extends EventHandler {

	public void onClick(IClickEvent event);

	public void onUpdate(IUpdateMenuItemEvent event);

	public void onAddMenuItem(IAddMenuItemEvent event);
}
