/*
 * Bundles a project instance with a format, a title and a message. All four are set at
 * construction and exposed unchanged through getters.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IUploadMetaDataRequest;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

public class UploadMetaDataRequest implements IUploadMetaDataRequest {

    private IProjectInstance instance;
    private IProjectInstanceFormat format;
    private String title;
    private String message;

    /**
     * Arguments are stored without checks, so a null title or message comes back as null from its
     * getter.
     */
    public UploadMetaDataRequest(IProjectInstance projectInstance, IProjectInstanceFormat format, String title, String message) {
        super();
        this.instance = projectInstance;
        this.format = format;
        this.title = title;
        this.message = message;
    }

    @Override
    public IProjectInstanceFormat getFormat() {
        return format;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public IProjectInstance getProjectInstance() {
        return instance;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
