/*
 * Implements the available-project-types request interface without carrying any data.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetAvailableProjectTypesRequest;

public class GetAvailbleProjectTypes implements IGetAvailableProjectTypesRequest{

}
