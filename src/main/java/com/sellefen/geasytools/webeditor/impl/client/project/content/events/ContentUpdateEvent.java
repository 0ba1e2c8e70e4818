/*
 * Event that carries a content panel component and one project content element to
 * ISystemContentHandler listeners. The handler manager finds handlers by the shared TYPE key and
 * calls dispatch, which passes the event to onContentUpdate. There, handlers read both values
 * through the getters.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IContentUpdateEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

public class ContentUpdateEvent extends GwtEvent<ISystemContentHandler> implements IContentUpdateEvent {

	private IContentPanelComponent component;
	private IProjectInstanceContentElement contentElement;

	public ContentUpdateEvent(IContentPanelComponent component, IProjectInstanceContentElement contentElement) {
		this.component = component;
		this.contentElement = contentElement;
	}

	@Override
	protected void dispatch(ISystemContentHandler handler) {
		handler.onContentUpdate(this);
	}

	public Type<ISystemContentHandler> getAssociatedType() {
		return ContentUpdateEvent.TYPE;
	}

	/**
	 * One Type object is shared by every ContentUpdateEvent. GWT matches handlers by Type
	 * identity, so handlers must register with this exact object to receive the event.
	 */
	public static Type<ISystemContentHandler> TYPE = new Type<ISystemContentHandler>();

	@Override
	public IContentPanelComponent getComponent() {
		return this.component;
	}

	public IProjectInstanceContentElement getContentElement() {
		return this.contentElement;
	}

}
