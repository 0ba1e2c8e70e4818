/*
 * Data-free event telling configuration-panel handlers that the panel unloaded; dispatch routes
 * each handler registered under this class's TYPE to onUnload.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IConfigurationPanelHandler;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IConfigurationPanelUnloadEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IConfigurationPanelUnloadEvent}
 *
 */
public class ConfigurationPanelUnLoadEvent extends GwtEvent<IConfigurationPanelHandler> implements IConfigurationPanelUnloadEvent {

    /**
     * Matched by identity, so handlers registered only under the load event's type never see this
     * event, even though they share the interface.
     */
    public static GwtEvent.Type<IConfigurationPanelHandler> TYPE = new GwtEvent.Type<IConfigurationPanelHandler>();

    @Override
    protected void dispatch(IConfigurationPanelHandler iConfigurationPanelHandler) {
        iConfigurationPanelHandler.onUnload(this);
    }

    @Override
    public Type<IConfigurationPanelHandler> getAssociatedType() {
        return TYPE;
    }
}
