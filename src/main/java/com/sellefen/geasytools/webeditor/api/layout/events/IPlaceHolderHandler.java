package com.sellefen.geasytools.webeditor.api.layout.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Told when a component is added to a place holder.
 */
public interface IPlaceHolderHandler extends EventHandler {

	public void onAddComponent(IAddComponentEvent event);
}
