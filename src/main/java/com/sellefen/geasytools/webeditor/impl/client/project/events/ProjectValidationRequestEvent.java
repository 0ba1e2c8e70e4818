/*
 * Event created with no arguments and dispatched to the onProjectValidationRequest method of
 * IProjectHandler listeners registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectValidationRequestEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class ProjectValidationRequestEvent extends GwtEvent<IProjectHandler> implements IProjectValidationRequestEvent {

	private IProjectInstance projectInstance;

	@Override
	protected void dispatch(IProjectHandler handler) {
		handler.onProjectValidationRequest(this);
	}

	/**
	 * Key unique to this class. Handlers must register with this object to receive validation
	 * requests.
	 */
	public static Type<IProjectHandler> TYPE = new Type<IProjectHandler>();

	@Override
	public Type<IProjectHandler> getAssociatedType() {
		return TYPE;
	}

}
