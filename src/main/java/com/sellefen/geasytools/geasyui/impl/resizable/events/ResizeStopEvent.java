/*
 * Marks the end of a resize; it has its own TYPE key, so only handlers registered under that key
 * are reached, and dispatch calls their onStop.
 */
package com.sellefen.geasytools.geasyui.impl.resizable.events;

import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeStopEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ResizeStopEvent extends GwtEvent<ResizeHandler> implements IResizeStopEvent {
    public static Type<ResizeHandler> TYPE = new Type<ResizeHandler>();

    @Override
    public Type<ResizeHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(ResizeHandler handler) {
        handler.onStop(this);

    }

}
