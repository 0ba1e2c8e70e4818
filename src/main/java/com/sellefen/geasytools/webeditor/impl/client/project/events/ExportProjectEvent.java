package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.geasytools.webeditor.api.project.events.ISaveProjectEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event that carries one project instance to IProjectHandler listeners. It implements
 * ISaveProjectEvent and dispatch calls onProjectSaved, so handlers see it through the save
 * callback.
 */
public class ExportProjectEvent extends GwtEvent<IProjectHandler> implements
		ISaveProjectEvent {

	private IProjectInstance projectInstance;

	public ExportProjectEvent(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	@Override
	protected void dispatch(IProjectHandler handler) {
		handler.onProjectSaved(this);
	}

	/**
	 * This key belongs to this class alone. A handler registered under another project event's
	 * TYPE does not receive this event.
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
