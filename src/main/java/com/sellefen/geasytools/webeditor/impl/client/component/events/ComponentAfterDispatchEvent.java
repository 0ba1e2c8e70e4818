package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IComponentAfterDispatchEvent;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * An event fired when a component has been loaded and dispatched in a layout.
 * @see IComponentAfterDispatchEvent
 */
public class ComponentAfterDispatchEvent extends GwtEvent<IComponentHandler> implements IComponentAfterDispatchEvent {

    /**
     * The attached type.
     */
    public static Type<IComponentHandler> TYPE = new Type<IComponentHandler>();
    
    @Override
    protected void dispatch(IComponentHandler handler) {
        // The event has no fields. Handlers can tell which component fired it only from where they
        // were added.
        handler.onAfterDispatch(this);
    }

    @Override
    public Type<IComponentHandler> getAssociatedType() {
        // ComponentLoadedEvent shares IComponentHandler, so this separate TYPE is what keeps the
        // two events apart.
        return TYPE;
    }

}
