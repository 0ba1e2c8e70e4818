/*
 * Holds an identifier string fixed at construction and returns it unchanged from getId; the class
 * has no setter.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectInstanceByIdRequest;

public class GetProjectInstanceByIdRequest implements IGetProjectInstanceByIdRequest {

    private String id;

    public GetProjectInstanceByIdRequest(String id) {
        super();
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

}
