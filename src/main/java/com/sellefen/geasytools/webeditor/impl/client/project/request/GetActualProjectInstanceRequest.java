/*
 * Implements the actual-project-instance request interface with no fields or behaviour of its own.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetActualProjectInstanceRequest;

public class GetActualProjectInstanceRequest implements IGetActualProjectInstanceRequest {

}
