/*
 * Tells IUIPanelHandler listeners which elements were just unselected, as a map from String keys
 * to ISelectable; the event bus matches handlers by TYPE and dispatch calls onUnSelectUIElement
 * with this event.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashMap;

public class UnselectedElementsEvent extends GwtEvent<IUIPanelHandler> implements IUnselectedElementsEvent {

	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	private HashMap<String, ISelectable> unselectedElements;

	/**
	 * Keeps a reference to the caller's map rather than a copy, so changes the caller makes before
	 * or during dispatch are seen by handlers.
	 */
	public UnselectedElementsEvent(HashMap<String, ISelectable> unselectedElements) {
		this.unselectedElements = unselectedElements;
	}
	
	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onUnSelectUIElement(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public HashMap<String, ISelectable> getUnselectedElements() {
		// Returns that same map, so any handler that edits it changes what later handlers see.
		return this.unselectedElements;
	}

}
