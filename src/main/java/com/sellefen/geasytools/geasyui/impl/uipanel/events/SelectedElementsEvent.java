/*
 * Tells IUIPanelHandler listeners which elements are now selected, keyed by String; firing it
 * through GWT's bus reaches handlers registered under TYPE, and dispatch passes it to
 * onSelectUIElement.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashMap;

public class SelectedElementsEvent extends GwtEvent<IUIPanelHandler> implements ISelectedElementsEvent {

	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	private HashMap<String, ISelectable> selectedElements;

	/**
	 * The map is held by reference, not copied, so the event shows the map's state at the time a
	 * handler reads it, not at construction.
	 */
	public SelectedElementsEvent(HashMap<String, ISelectable> selectedElements) {
		this.selectedElements = selectedElements;
	}
	
	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onSelectUIElement(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public HashMap<String, ISelectable> getSelectedElements() {
		// The same map instance is handed to every handler in turn.
		return this.selectedElements;
	}

}
