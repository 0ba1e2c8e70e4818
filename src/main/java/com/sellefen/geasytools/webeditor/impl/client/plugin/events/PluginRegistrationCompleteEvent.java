/*
 * Signals that plugin registration has finished. It carries no data, and dispatch sends each
 * handler registered under TYPE to onPluginRegistrationComplete.
 */
package com.sellefen.geasytools.webeditor.impl.client.plugin.events;

import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IPluginRegistrationCompleteEvent}
 *
 */
public class PluginRegistrationCompleteEvent extends GwtEvent<IPluginManagerHandler> implements IPluginRegistrationCompleteEvent {

    /**
     * This is distinct from the registered-plugin type even though both target the same handler
     * interface, so a handler must be registered under each one separately.
     */
    public static GwtEvent.Type<IPluginManagerHandler> TYPE = new GwtEvent.Type<IPluginManagerHandler>();

    @Override
    protected void dispatch(IPluginManagerHandler iPluginRegistrationCompleteHandler) {
        iPluginRegistrationCompleteHandler.onPluginRegistrationComplete(this);
    }

    @Override
    public Type<IPluginManagerHandler> getAssociatedType() {
        return TYPE;
    }
}
