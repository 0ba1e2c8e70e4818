/*
 * Tells handlers registered under TYPE that a component was shown. Firing the event makes GWT call
 * dispatch once per handler, passing this event so the handler can read the component.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IComponentShowEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IMultipleComponentPlaceHolderHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IComponentShowEvent}
 *
 */
public class ComponentShownEvent extends GwtEvent<IMultipleComponentPlaceHolderHandler> implements IComponentShowEvent {

    private IComponent component;

    /**
     * This is the registration key, matched by identity, so handlers added under any other type
     * object never receive this event.
     */
    public static GwtEvent.Type<IMultipleComponentPlaceHolderHandler> TYPE = new GwtEvent.Type<IMultipleComponentPlaceHolderHandler>();


    /**
     * The component is stored as given, null included, and cannot be changed later.
     */
    public ComponentShownEvent(IComponent component) {
        this.component = component;
    }

    @Override
    protected void dispatch(IMultipleComponentPlaceHolderHandler iPlaceHolderHandler) {
        iPlaceHolderHandler.onComponentShown(this);
    }

    @Override
    public Type<IMultipleComponentPlaceHolderHandler> getAssociatedType() {
        return TYPE;
    }

    public IComponent getComponent() {
        return component;
    }

}
