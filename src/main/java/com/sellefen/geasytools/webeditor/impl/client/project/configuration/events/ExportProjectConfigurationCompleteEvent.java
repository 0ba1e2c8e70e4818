/*
 * Reports that a project export was configured, carrying the project instance and the chosen
 * format to handlers registered under TYPE. A handler may call cancel during dispatch, and because
 * firing is synchronous, the code that fired the event can read isCancelled afterwards. The view
 * starts null and must be set through its setter before firing if handlers need it.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementation of {@link IExportProjectConfigurationCompleteEvent}
 *
 */
public class ExportProjectConfigurationCompleteEvent extends GwtEvent<IProjectConfigurationHandler> implements IExportProjectConfigurationCompleteEvent {

    private IProjectInstance projectInstance;

    private IProjectInstanceFormat format;

    private IProjectConfigurationView projectConfigurationView;

    /**
     * Starts false, and cancel only ever sets it to true, so once any handler cancels, the event
     * stays cancelled for every later handler.
     */
    private boolean isCancelled = false;

    public static GwtEvent.Type<IProjectConfigurationHandler> TYPE = new GwtEvent.Type<IProjectConfigurationHandler>();

    /**
     * Neither argument is checked for null.
     */
    public ExportProjectConfigurationCompleteEvent(IProjectInstance projectInstance, IProjectInstanceFormat format) {
        this.projectInstance = projectInstance;
        this.format = format;
    }

    /**
     * Which onConfigurationComplete overload runs is chosen at compile time from this class's
     * type.
     */
    @Override
    protected void dispatch(IProjectConfigurationHandler iProjectConfigurationHandler) {
        iProjectConfigurationHandler.onConfigurationComplete(this);
    }

    @Override
    public Type<IProjectConfigurationHandler> getAssociatedType() {
        return TYPE;
    }

    public IProjectConfigurationView getProjectConfigurationView() {
        return projectConfigurationView;
    }

    public void setProjectConfigurationView(IProjectConfigurationView projectConfigurationView) {
        this.projectConfigurationView = projectConfigurationView;
    }

    @Override
    public IProjectInstance getProjectInstance() {
        return projectInstance;
    }

    public void cancel() {
        this.isCancelled = true;
    }

    @Override
	public boolean isCancelled() {
		return isCancelled;
	}

	@Override
	public IProjectInstanceFormat getFormat() {
		return this.format;
	}
}
