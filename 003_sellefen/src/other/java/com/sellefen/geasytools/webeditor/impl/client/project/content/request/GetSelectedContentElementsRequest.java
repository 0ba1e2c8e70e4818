/*
 * A request with no data; its type alone identifies the query for the selected content elements.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.content.request;

import com.sellefen.geasytools.webeditor.api.project.content.request.IGetSelectedContentElementsRequest;

public class GetSelectedContentElementsRequest implements IGetSelectedContentElementsRequest {

}
