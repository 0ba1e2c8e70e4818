/*
 * Reports that editing a project's configuration finished, carrying the project instance and its
 * configuration data list to handlers registered under TYPE. dispatch calls
 * onConfigurationComplete with this event. The view is not a constructor argument and stays null
 * until setProjectConfigurationView is called, so it must be set before firing if handlers need
 * it.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.events;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IEditProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.webeditor.api.domain.project.IProjectConfigurationData;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

/**
 * Implementation of {@link IEditProjectConfigurationCompleteEvent}
 *
 */
public class EditProjectConfigurationCompleteEvent extends GwtEvent<IProjectConfigurationHandler> implements IEditProjectConfigurationCompleteEvent {

    private IProjectConfigurationView projectConfigurationView;

    private List<IProjectConfigurationData> confDatas;
    private IProjectInstance projectInstance;

    public static GwtEvent.Type<IProjectConfigurationHandler> TYPE = new GwtEvent.Type<IProjectConfigurationHandler>();

    /**
     * The list reference is stored as given, not copied, so later changes to that list show
     * through getProjectConfigurationDatas.
     */
    public EditProjectConfigurationCompleteEvent(IProjectInstance projectInstance, List<IProjectConfigurationData> confDatas) {
        this.confDatas = confDatas;
        this.projectInstance = projectInstance;
    }

    /**
     * Leaves both the project instance and the configuration data list null.
     */
    public EditProjectConfigurationCompleteEvent(){

    }

    /**
     * Which onConfigurationComplete overload runs is fixed at compile time by this class's type.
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
    public List<IProjectConfigurationData> getProjectConfigurationDatas() {
        return confDatas;
    }

    @Override
    public IProjectInstance getProjectInstance() {
        return projectInstance;
    }

}
