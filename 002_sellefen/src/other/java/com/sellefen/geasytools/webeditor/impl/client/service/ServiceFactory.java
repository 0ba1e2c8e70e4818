/*
 * Supplies the client-side asynchronous service proxies used by the editor UI. Each factory builds
 * its project service proxy once and returns that same instance on every call.
 */
package com.sellefen.geasytools.webeditor.impl.client.service;

import com.sellefen.geasytools.webeditor.api.service.IServiceAsync;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectService;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectServiceAsync;
import com.google.gwt.core.client.GWT;

/**
 * Returns all the required Services for the Web service UI part(Application).
 */
public class ServiceFactory implements IServiceFactory {


    /**
     * GWT.create turns the service interface into its asynchronous proxy through deferred binding
     * when the factory is constructed.
     */
    private IProjectServiceAsync projectService = GWT.create(IProjectService.class);




    @Override
    public IProjectServiceAsync getProjectService() {
        return projectService;
    }

    @Override
    public IServiceAsync getUserService() {
        return null;
    }

}
