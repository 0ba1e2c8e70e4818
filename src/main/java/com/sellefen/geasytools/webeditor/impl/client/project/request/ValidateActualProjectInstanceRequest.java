/*
 * Implements the validate-actual-project-instance request interface and holds no data of its own.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IValidateActualProjectInstanceRequest;

public class ValidateActualProjectInstanceRequest implements IValidateActualProjectInstanceRequest {

}
