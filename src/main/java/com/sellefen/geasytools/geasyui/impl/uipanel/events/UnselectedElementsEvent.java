/*
 * Event carrying a group of unselected elements keyed by string, which dispatch passes to
 * onUnSelectUIElement of each IUIPanelHandler.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashMap;

public class UnselectedElementsEvent 
extends GwtEvent<IUIPanelHandler> 
implements IUnselectedElementsEvent {

	
	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	/**
	 * Holds the constructor's map by reference, so changes made to it by the sender or by handlers
	 * show through getUnselectedElements.
	 */
	private HashMap<String, ISelectable> unselectedElements;

	public UnselectedElementsEvent(HashMap<String, ISelectable> unselectedElements) {
		super();
		this.unselectedElements = unselectedElements;
	}


	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onUnSelectUIElement(this);
	}

	@Override
	public Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public HashMap<String, ISelectable> getUnselectedElements() {
		return unselectedElements;
	}

	

}
