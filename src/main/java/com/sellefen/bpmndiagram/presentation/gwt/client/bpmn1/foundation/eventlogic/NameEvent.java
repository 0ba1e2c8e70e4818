/*
 * Announces a new name to NameHandlers: fire builds an event holding the name and passes it to the
 * source's fireEvent, which leads to dispatch calling onNameChanged.
 */
package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.foundation.eventlogic;

import com.google.gwt.event.shared.GwtEvent;

public class NameEvent extends GwtEvent<NameHandler> {

	private static Type<NameHandler> TYPE;

	private String newName;

	protected NameEvent(HasNameHandlers source, String newName) {
		this.newName = newName;
	}

	public static Type<NameHandler> getType() {
		if (TYPE == null) {
			TYPE = new Type<NameHandler>();
		}

		return TYPE;
	}

	@Override
	public Type<NameHandler> getAssociatedType() {
		return TYPE;
	}

	/**
	 * Does nothing until getType() has been called once, since TYPE stays null before that.
	 */
	public static void fire(HasNameHandlers source, String newName) {
		if(TYPE != null) {
			NameEvent ev = new NameEvent(source, newName);
			source.fireEvent(ev);
		}
	}

	@Override
	protected void dispatch(NameHandler handler) {
		handler.onNameChanged(this);
	}

	public String getNewName() {
		return newName;
	}



}
