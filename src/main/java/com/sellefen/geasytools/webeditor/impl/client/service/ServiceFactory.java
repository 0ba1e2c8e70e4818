/*
 * Hands out async service proxies; the project proxy is created once per factory instance and
 * every getProjectService call returns that same object.
 */
package com.sellefen.geasytools.webeditor.impl.client.service;

import com.sellefen.geasytools.webeditor.api.service.IServiceAsync;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectService;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectServiceAsync;
import com.google.gwt.core.client.GWT;

public class ServiceFactory implements IServiceFactory {

    /**
     * GWT.create on the synchronous interface yields a generated proxy that implements the async
     * interface.
     */
    private IProjectServiceAsync projectService = GWT.create(IProjectService.class);
    
    @Override
    public IProjectServiceAsync getProjectService() {
        return this.projectService;
    }

	public IServiceAsync getUserService() {
		return null;
	}

}
