/*
 * Announces one plugin to plugin-manager handlers. Firing it under TYPE makes GWT call dispatch
 * for each registered handler, which routes to onPluginRegistered and can read the plugin back
 * with getPlugin.
 */
package com.sellefen.geasytools.webeditor.impl.client.plugin.events;

import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IPluginRegisteredEvent}
 */
public class PluginRegisteredEvent extends GwtEvent<IPluginManagerHandler> implements IPluginRegisteredEvent {

    /**
     * This shares the handler interface with the registration-complete event but is a distinct
     * key, so handlers get only events fired under this instance.
     */
    public static GwtEvent.Type<IPluginManagerHandler> TYPE = new GwtEvent.Type<IPluginManagerHandler>();

    private IPlugin plugin;

    public PluginRegisteredEvent(IPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    protected void dispatch(IPluginManagerHandler iPluginRegisteredHandler) {
        iPluginRegisteredHandler.onPluginRegistered(this);
    }

    @Override
    public Type<IPluginManagerHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    public IPlugin getPlugin() {
        return plugin;
    }
}
