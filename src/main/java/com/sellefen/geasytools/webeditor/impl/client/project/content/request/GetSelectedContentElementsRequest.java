/*
 * Marker class that implements IGetSelectedContentElementsRequest with no state and no members of
 * its own.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.request;

import com.sellefen.geasytools.webeditor.api.project.content.request.IGetSelectedContentElementsRequest;

public class GetSelectedContentElementsRequest implements
        IGetSelectedContentElementsRequest {

}
