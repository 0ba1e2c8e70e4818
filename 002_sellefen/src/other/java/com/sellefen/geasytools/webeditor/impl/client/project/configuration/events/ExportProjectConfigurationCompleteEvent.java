/*
 * GWT event sent to project configuration handlers when export configuration finishes, carrying
 * the project instance and the chosen export format. Handlers receive it through
 * onConfigurationComplete and may call cancel, which sets a flag the firing code can read back
 * with isCancelled after dispatch. The constructor does not set the configuration view, which
 * stays null until setProjectConfigurationView is called.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.event.shared.GwtEvent;

public class ExportProjectConfigurationCompleteEvent extends
		GwtEvent<IProjectConfigurationHandler> implements
		IExportProjectConfigurationCompleteEvent {

	private IProjectInstance projectInstance;
	private IProjectInstanceFormat format;
	private IProjectConfigurationView projectConfigurationView;
	/**
	 * Starts false, and nothing in this class sets it back once cancel has been called. After any
	 * one handler cancels, the event reports cancelled for the rest of its life.
	 */
	private boolean isCancelled = false;

	/**
	 * This key is distinct from NewProjectConfigurationCompleteEvent.TYPE. Both events call
	 * onConfigurationComplete, but a handler registered under one key is not called for the other.
	 */
	public static com.google.gwt.event.shared.GwtEvent.Type<IProjectConfigurationHandler> TYPE = new Type<IProjectConfigurationHandler>();

	public ExportProjectConfigurationCompleteEvent(IProjectInstance projectInstance,
			IProjectInstanceFormat format) {
		super();
		this.projectInstance = projectInstance;
		this.format = format;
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
	

	@Override
	public void cancel() {
		isCancelled=true;

	}

	@Override
	public boolean isCancelled() {
		return isCancelled;
	}

	@Override
	public IProjectInstanceFormat getFormat() {
		return format;
	}

}
