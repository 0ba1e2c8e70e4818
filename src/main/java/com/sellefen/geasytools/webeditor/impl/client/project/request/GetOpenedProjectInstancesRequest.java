/*
 * Implements the opened-project-instances request interface; it carries no state and adds no
 * methods.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetOpenedProjectInstancesRequest;

public class GetOpenedProjectInstancesRequest implements IGetOpenedProjectInstancesRequest {

}
