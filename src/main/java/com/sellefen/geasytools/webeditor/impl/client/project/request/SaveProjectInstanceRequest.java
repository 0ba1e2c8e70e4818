/*
 * Wraps the project instance to be saved; the constructor stores the reference as passed and the
 * getter returns that same reference.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.ISaveProjectInstanceRequest;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;

public class SaveProjectInstanceRequest implements ISaveProjectInstanceRequest{

	private IProjectInstance instance;
	
	public SaveProjectInstanceRequest(IProjectInstance instance){
		this.instance = instance;
	}
	
	public IProjectInstance getProjectInstance() {
		return this.instance;
	}

}
