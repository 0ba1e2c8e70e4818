/*
 * Project request that carries a project instance and format together with title and message
 * strings; through IProjectRequest it is also an IRequest.
 */
package com.sellefen.geasytools.webeditor.api.project.request;

import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

public interface IUploadMetaDataRequest extends IProjectRequest {

    public IProjectInstance getProjectInstance();
    
    public IProjectInstanceFormat getFormat();
    
    public String getTitle();
    
    public String getMessage();
}
