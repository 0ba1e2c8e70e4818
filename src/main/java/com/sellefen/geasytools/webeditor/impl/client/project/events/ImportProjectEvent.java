/*
 * Event that carries one project instance to IProjectHandler listeners. Dispatch calls
 * onProjectImported, and handlers fetch the instance through getProjectInstance.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.events;

import com.sellefen.geasytools.webeditor.api.project.events.IImportProjectEvent;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class ImportProjectEvent extends GwtEvent<IProjectHandler> implements
		IImportProjectEvent {

	private IProjectInstance projectInstance;

	public ImportProjectEvent(IProjectInstance projectInstance) {
		this.projectInstance = projectInstance;
	}

	@Override
	protected void dispatch(IProjectHandler handler) {
		handler.onProjectImported(this);
	}

	/**
	 * This key belongs to this class alone, so import handlers must register with
	 * ImportProjectEvent.TYPE specifically.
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
