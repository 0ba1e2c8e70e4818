package com.sellefen.geasytools.webeditor.api.project.configuration.view.events;

import com.sellefen.webeditor.api.domain.project.IProjectConfigurationData;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

import java.util.List;

/**
 * Unlike the new-project event, this one also carries the configuration data list for the chosen
 * project.
 */
public interface IEditProjectConfigurationCompleteEvent 
extends IProjectConfigurationCompleteEvent
{

    /**
     * Get the configuration data of the selected project
     * @return a list of {@link IProjectConfigurationData}
     */
    List<IProjectConfigurationData> getProjectConfigurationDatas();

    /**
     * Get the selected project instance
     * @return an {@link IProjectInstance}
     */
    IProjectInstance getProjectInstance();
}
