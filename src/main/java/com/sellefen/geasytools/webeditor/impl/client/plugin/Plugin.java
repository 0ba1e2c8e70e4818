/*
 * Base for plugins: each instance owns a HandlerManager whose event source is the plugin itself.
 * fireEvent hands events to that manager, which dispatches them synchronously to handlers
 * registered on it.
 */
package com.sellefen.geasytools.webeditor.impl.client.plugin;

import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;

/**
 * Implementation of {@link IPlugin}
 *
 */
public abstract class Plugin implements IPlugin {

    private HandlerManager handlerManager = new HandlerManager(this);


    public Plugin() {

    }

    public void addHandler(IPluginHandler pluginHandler) {

    }

    public void fireEvent(GwtEvent<?> gwtEvent) {
        handlerManager.fireEvent(gwtEvent);
    }
}
