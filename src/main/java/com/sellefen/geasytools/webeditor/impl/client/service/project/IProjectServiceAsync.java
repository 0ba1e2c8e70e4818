/*
 * Async twin of the project RPC interface, used by client code to call the server without
 * blocking. Each method mirrors a synchronous one with the same name and leading parameters,
 * returns void, and takes an AsyncCallback typed with the synchronous return type. Results arrive
 * in onSuccess, and failures, including server exceptions, arrive in onFailure.
 */
package com.sellefen.geasytools.webeditor.impl.client.service.project;

import com.sellefen.geasytools.webeditor.api.service.IServiceAsync;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface IProjectServiceAsync extends IServiceAsync {
    
    void getProjectFilesByProjectType(IProjectType projectType, AsyncCallback<List<IProjectFile>> callback);

    /**
     * On the server, this call and addMetaData are the only ones that bind the current HTTP
     * session before delegating.
     */
    void importProjectInstance(String uploadRef, IProjectType projectType, IProjectInstanceFormat format, 
    									AsyncCallback<List<IProjectInstance>> callback);
    
    void exportProjectInstance(IProjectInstance project, IProjectInstanceFormat exportFormat, AsyncCallback<String> callback);
    
    void loadProjectInstances(List<IProjectFile> files, AsyncCallback<List<IProjectInstance>> callback);

    void saveProjectInstance(IProjectInstance projectInstance, AsyncCallback<IProjectFile> callback);
    
    void getProjectInstanceById(String id, AsyncCallback<IProjectInstance> callback);
    
    void addMetaData(String upLoadRef, IProjectInstance project, IProjectInstanceFormat format,  
    									AsyncCallback<IProjectInstanceMetaData> callback);
}
