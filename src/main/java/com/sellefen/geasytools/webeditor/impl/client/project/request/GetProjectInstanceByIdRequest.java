/*
 * Holds a project instance id for a lookup request; the id is set once in the constructor and
 * never changed.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectInstanceByIdRequest;

public class GetProjectInstanceByIdRequest implements IGetProjectInstanceByIdRequest {

	private String id;

	public GetProjectInstanceByIdRequest(String id) {
		this.id = id;
	}

	public String getId() { 
		return this.id; 
	}

}
