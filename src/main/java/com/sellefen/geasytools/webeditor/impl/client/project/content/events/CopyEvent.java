/*
 * Event that hands a list of selected project content elements to IUserContentHandler listeners.
 * Dispatch calls onCopy, and getContentElements returns the list that was passed to the
 * constructor.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.events;

import com.sellefen.geasytools.webeditor.api.project.content.events.ICopyEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class CopyEvent extends GwtEvent<IUserContentHandler> implements ICopyEvent {

	/**
	 * Registration key shared by every CopyEvent. Only handlers added under this object get onCopy
	 * calls; those registered under another event's key do not.
	 */
	public static Type<IUserContentHandler> TYPE = new Type<IUserContentHandler>();
	private List<IProjectInstanceContentElement> selectedElements;

	public CopyEvent(List<IProjectInstanceContentElement> _selectedElements) {
		this.selectedElements = _selectedElements;
	}

	@Override
	protected void dispatch(IUserContentHandler handler) {
		handler.onCopy(this);
	}

	public Type<IUserContentHandler> getAssociatedType() {
		return TYPE;
	}

	public List<IProjectInstanceContentElement> getContentElements() {
		return selectedElements;
	}

}
