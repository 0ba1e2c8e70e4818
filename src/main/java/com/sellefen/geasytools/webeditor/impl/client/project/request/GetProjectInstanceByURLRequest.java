/*
 * Carries a URL together with the format and project type to use for it. All three are set once in
 * the constructor and returned as they are by the getters.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectInstanceByURLRequest;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;

public class GetProjectInstanceByURLRequest implements IGetProjectInstanceByURLRequest {

    private String url;
    private IProjectInstanceFormat format;
    private IProjectType type;

    /**
     * The parameters come in the order URL, format, type. The assignments below use a different
     * order, but each value goes into its matching field.
     */
    public GetProjectInstanceByURLRequest(String url, IProjectInstanceFormat format, IProjectType type) {
        super();
        this.url = url;
        this.type = type;
        this.format = format;
    }

    @Override
    public IProjectInstanceFormat getFormat() {
        return format;
    }

    @Override
    public IProjectType getProjectType() {
        return type;
    }

    @Override
    public String getURL() {
        return url;
    }

}
