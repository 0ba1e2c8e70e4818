/*
 * GWT event sent to project configuration handlers when setup of a new project finishes. It
 * carries the new project instance, and dispatch hands it to onConfigurationComplete. Unlike the
 * export event it has no format and cannot be cancelled.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.INewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

public class NewProjectConfigurationCompleteEvent extends
		GwtEvent<IProjectConfigurationHandler> implements
		INewProjectConfigurationCompleteEvent {

	private IProjectInstance projectInstance;

	/**
	 * Null until setProjectConfigurationView is called, since the constructor sets only the
	 * project instance.
	 */
	private IProjectConfigurationView projectConfigurationView;

	/**
	 * A key of its own, apart from the export event's TYPE, so a handler must be registered under
	 * this one to receive new-project completion.
	 */
	public static com.google.gwt.event.shared.GwtEvent.Type<IProjectConfigurationHandler> TYPE = new Type<IProjectConfigurationHandler>();

	public NewProjectConfigurationCompleteEvent(IProjectInstance projectInstance) {
		super();
		this.projectInstance = projectInstance;
	}

	@Override
	protected void dispatch(IProjectConfigurationHandler handler) {
		handler.onConfigurationComplete(this);
	}

	@Override
	public Type<IProjectConfigurationHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IProjectConfigurationView getProjectConfigurationView() {
		return projectConfigurationView;
	}

	public void setProjectConfigurationView(
			IProjectConfigurationView projectConfigurationView) {
		this.projectConfigurationView = projectConfigurationView;
	}

	@Override
	public IProjectInstance getProjectInstance() {
		return projectInstance;
	}
}
