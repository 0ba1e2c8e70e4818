/*
 * Data-free event telling configuration-panel handlers that the panel loaded; dispatch routes each
 * handler registered under TYPE to onLoad.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IConfigurationPanelHandler;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IConfigurationPanelLoadEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IConfigurationPanelLoadEvent}
 *
 */
public class ConfigurationPanelLoadEvent extends GwtEvent<IConfigurationPanelHandler> implements IConfigurationPanelLoadEvent {

    /**
     * The unload event uses its own type object with the same handler interface, so a handler that
     * wants both must register under each.
     */
    public static GwtEvent.Type<IConfigurationPanelHandler> TYPE = new GwtEvent.Type<IConfigurationPanelHandler>();

    @Override
    protected void dispatch(IConfigurationPanelHandler iConfigurationPanelHandler) {
        iConfigurationPanelHandler.onLoad(this);
    }

    @Override
    public Type<IConfigurationPanelHandler> getAssociatedType() {
        return TYPE;
    }
}
