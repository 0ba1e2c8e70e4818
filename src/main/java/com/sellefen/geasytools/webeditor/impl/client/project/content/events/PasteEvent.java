/*
 * Event that hands a list of selected project content elements to IUserContentHandler listeners.
 * Dispatch calls onPaste, and getContentElements returns the constructor's list.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.IPasteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class PasteEvent extends GwtEvent<IUserContentHandler> implements IPasteEvent {

	/**
	 * Key that getAssociatedType returns. A handler must be added under this same object to
	 * receive paste events, and it is kept apart from the copy and delete keys even though they
	 * share a handler interface.
	 */
	public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();
	private List<IProjectInstanceContentElement> selectedElements;

	public PasteEvent(List<IProjectInstanceContentElement> _selectedElements) {
		this.selectedElements = _selectedElements;
	}

	@Override
	protected void dispatch(IUserContentHandler handler) {
		handler.onPaste(this);
	}

	public Type<IUserContentHandler> getAssociatedType() {
		return TYPE;
	}

	public List<IProjectInstanceContentElement> getContentElements() {
		return selectedElements;
	}

}
