/*
 * Event announcing that one UI element was added, delivered by calling onNewUIElement on each
 * registered IUIPanelHandler.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class NewUIElementsEvent 
extends GwtEvent<IUIPanelHandler> 
implements INewUIElementEvent {

	
	/**
	 * Shared key that handlers register under; getAssociatedType returns it so the event reaches
	 * them.
	 */
	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	private IUIElement newElement;
	
	
	public NewUIElementsEvent(IUIElement newElement) {
		super();
		this.newElement = newElement;
	}
	

	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onNewUIElement(this);
	}

	@Override
	public Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}


	@Override
	public IUIElement getNewElement() {
		return newElement;
	}
	

	
}
