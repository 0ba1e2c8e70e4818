/*
 * A request with no fields; its class alone conveys the request.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IValidateActualProjectInstanceRequest;

public class ValidateActualProjectInstanceRequest implements IValidateActualProjectInstanceRequest {

}
