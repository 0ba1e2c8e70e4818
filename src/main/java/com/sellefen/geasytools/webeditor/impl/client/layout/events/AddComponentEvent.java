/*
 * Carries one component to handlers registered under TYPE. When the event is fired, GWT calls
 * dispatch on each such handler, which receives this event and reads the component through
 * getComponent.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPlaceHolderHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IAddComponentEvent}
 *
 */
public class AddComponentEvent extends GwtEvent<IPlaceHolderHandler> implements IAddComponentEvent {

    private IComponent component;

    /**
     * Handlers are found by this object's identity, so registering and firing must both use this
     * same instance.
     */
    public static GwtEvent.Type<IPlaceHolderHandler> TYPE = new GwtEvent.Type<IPlaceHolderHandler>();

    public AddComponentEvent(IComponent component) {
        this.component = component;
    }

    @Override
    protected void dispatch(IPlaceHolderHandler iPlaceHolderHandler) {
        iPlaceHolderHandler.onAddComponent(this);
    }

    @Override
    public Type<IPlaceHolderHandler> getAssociatedType() {
        return TYPE;
    }

    public IComponent getComponent() {
        return component;
    }

}
