package com.sellefen.geasytools.webeditor.api.plugin.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Told of each plugin registered and of the end of the registration.
 */
public interface IPluginManagerHandler extends EventHandler {

	public void onPluginRegistered(IPluginRegisteredEvent event);

	public void onPluginRegistrationComplete(IPluginRegistrationCompleteEvent event);
}
