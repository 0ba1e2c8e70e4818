package com.sellefen.geasytools.webeditor.api.plugin.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Told of the events a plugin fires.
 */
public interface IPluginHandler extends EventHandler {

	public void onFireEvent(IPluginFireEventEvent event);
}
