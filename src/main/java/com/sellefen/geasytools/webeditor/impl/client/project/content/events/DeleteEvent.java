/*
 * Event that hands a list of selected project content elements to IUserContentHandler listeners.
 * Dispatch calls onDelete, and getContentElements returns the constructor's list.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.IDeleteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class DeleteEvent extends GwtEvent<IUserContentHandler> implements IDeleteEvent {

	public DeleteEvent(List<IProjectInstanceContentElement> _selectedElements) {
		this.selectedElements = _selectedElements;
	}

	@Override
	protected void dispatch(IUserContentHandler handler) {
		handler.onDelete(this);
	}

	public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();

	public Type<IUserContentHandler> getAssociatedType() {
		return TYPE;
	}

	/**
	 * Holds the caller's list reference, not a copy. If the sender changes the list after firing,
	 * handlers see those changes, and a null argument reaches handlers as null.
	 */
	private List<IProjectInstanceContentElement> selectedElements;

	public List<IProjectInstanceContentElement> getContentElements() {
		return selectedElements;
	}

}
