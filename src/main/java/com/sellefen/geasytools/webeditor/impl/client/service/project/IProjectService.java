/*
 * Marks the project service contract as a GWT RPC interface, reached at path "projectService"
 * relative to the module base URL.
 */
package com.sellefen.geasytools.webeditor.impl.client.service.project;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

@RemoteServiceRelativePath("projectService")
public interface IProjectService extends com.sellefen.webeditor.client.api.service.IProjectService,RemoteService {

}
