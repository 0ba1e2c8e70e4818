/*
 * Resize event keyed by the shared TYPE, under which GWT looks up handlers; dispatch passes this
 * event to each registered ResizeHandler's onResize.
 */
package com.sellefen.geasytools.geasyui.impl.resizable.events;

import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeEvent;
import com.google.gwt.event.shared.GwtEvent;

public class ResizeEvent extends GwtEvent<ResizeHandler> implements IResizeEvent {
    public static Type<ResizeHandler> TYPE = new Type<ResizeHandler>();

    @Override
    protected void dispatch(ResizeHandler handler) {
        handler.onResize(this);
    }

    @Override
    public Type<ResizeHandler> getAssociatedType() {
        return TYPE;
    }

}
