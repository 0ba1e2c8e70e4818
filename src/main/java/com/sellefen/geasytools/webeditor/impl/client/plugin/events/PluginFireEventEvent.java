/*
 * Wraps another GWT event so it can travel to plugin handlers. dispatch calls onFireEvent with
 * this wrapper, and the handler unwraps the inner event through getEvent.
 */
package com.sellefen.geasytools.webeditor.impl.client.plugin.events;

import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginFireEventEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IPluginFireEventEvent}
 */
public class PluginFireEventEvent extends GwtEvent<IPluginHandler> implements IPluginFireEventEvent {

    public static GwtEvent.Type<IPluginHandler> TYPE = new GwtEvent.Type<IPluginHandler>();

    private GwtEvent<?> event;

    /**
     * The inner event is held as given; any event type is accepted, and null is not rejected.
     */
    public PluginFireEventEvent(GwtEvent<?> event) {
        this.event = event;
    }

    @Override
    protected void dispatch(IPluginHandler iPluginHandler) {
        iPluginHandler.onFireEvent(this);
    }

    @Override
    public Type<IPluginHandler> getAssociatedType() {
        return TYPE;
    }

    public GwtEvent<?> getEvent() {
        return event;
    }

}
