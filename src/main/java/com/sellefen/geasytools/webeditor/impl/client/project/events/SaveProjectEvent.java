/*
 * Announces that a project instance was saved: handlers registered under TYPE get onProjectSaved
 * with this event and read the instance from it.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.ISaveProjectEvent;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class SaveProjectEvent extends GwtEvent<IProjectHandler> implements
		ISaveProjectEvent {

	/**
	 * Held as passed in; the constructor accepts null.
	 */
	private IProjectInstance projectInstance;

	public SaveProjectEvent(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	@Override
	protected void dispatch(IProjectHandler handler) {
		// Passes the event itself, so the handler reads the instance through getProjectInstance.
		handler.onProjectSaved(this);
	}

	/**
	 * Distinct from NewProjectEvent.TYPE, so firing this event reaches only the handlers
	 * registered under this constant.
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
