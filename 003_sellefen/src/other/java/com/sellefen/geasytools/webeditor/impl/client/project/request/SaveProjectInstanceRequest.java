/*
 * Wraps the project instance to be saved. getProjectInstance returns the reference given to the
 * constructor as it is, so later changes to that instance show through the request.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.ISaveProjectInstanceRequest;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public class SaveProjectInstanceRequest implements ISaveProjectInstanceRequest {

    private IProjectInstance instance;

    public SaveProjectInstanceRequest(IProjectInstance instance) {
        super();
        this.instance = instance;
    }

    @Override
    public IProjectInstance getProjectInstance() {
        return instance;
    }

}
