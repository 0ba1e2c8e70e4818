/*
 * Event that carries one project instance to IProjectHandler listeners. Dispatch calls
 * onProjectOpened, and handlers fetch the instance through getProjectInstance.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.IOpenProjectEvent;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class OpenProjectEvent extends GwtEvent<IProjectHandler> implements
		IOpenProjectEvent {
	
	private IProjectInstance projectInstance;
	
	public OpenProjectEvent(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	@Override
	protected void dispatch(IProjectHandler handler) {
		handler.onProjectOpened(this);
	}

	/**
	 * Key unique to this class. Only handlers registered with OpenProjectEvent.TYPE get
	 * onProjectOpened calls from it.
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
