package com.sellefen.geasytools.webeditor.api.plugin.events;

import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;

/**
 * Carries the plugin just registered.
 */
public interface IPluginRegisteredEvent {

	public IPlugin getPlugin();
}
