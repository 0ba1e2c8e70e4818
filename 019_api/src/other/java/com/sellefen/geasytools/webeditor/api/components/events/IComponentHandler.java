/*
 * Event handler for components, called on load and after registration.
 */
package com.sellefen.geasytools.webeditor.api.components.events;

import com.google.gwt.event.shared.EventHandler;

public interface IComponentHandler extends EventHandler {

	public void onLoad(IComponentLoadedEvent event);

	public void onAfterRegistration();

}
