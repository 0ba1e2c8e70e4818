/*
 * Event that carries one project instance to IProjectHandler listeners. Dispatch calls
 * onNewProjectCreated, and handlers fetch the instance through getProjectInstance.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.INewProjectEvent;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class NewProjectEvent extends GwtEvent<IProjectHandler> implements
		INewProjectEvent {

	private IProjectInstance projectInstance;

	public NewProjectEvent(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	@Override
	protected void dispatch(IProjectHandler handler) {
		handler.onNewProjectCreated(this);
	}

	/**
	 * Key unique to this class. Handlers registered under the open or import keys never receive
	 * this event.
	 */
	public static Type<IProjectHandler> TYPE = new Type<IProjectHandler>();

	@Override
	public Type<IProjectHandler> getAssociatedType() {
		return TYPE;
	}

	public IProjectInstance getProjectInstance() {
		return projectInstance;
	}

}
