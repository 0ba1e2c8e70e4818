package com.sellefen.geasytools.webeditor.api.plugin.events;

/**
 * Fired once every plugin is registered.
 */
public interface IPluginRegistrationCompleteEvent {
}
