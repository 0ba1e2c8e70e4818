/*
 * Carries one newly added UI element to IUIPanelHandler listeners through GWT's event bus, which
 * finds handlers by TYPE and then calls dispatch so that each receives this event in
 * onNewUIElement.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class NewUIElementsEvent extends GwtEvent<IUIPanelHandler> implements INewUIElementEvent {

	/**
	 * One key shared by every instance; handlers registered under it get only new-element events,
	 * since each panel event class has its own TYPE.
	 */
	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	private IUIElement newElement;

	public NewUIElementsEvent(IUIElement newElement) {
		this.newElement = newElement;
	}
	
	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onNewUIElement(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IUIElement getNewElement() {
		return this.newElement;
	}

}
