/*
 * Bundles the four inputs of a metadata upload, a project instance, its format, a title and a
 * message, each set once by the constructor and read back through getters.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.request;

import com.sellefen.geasytools.webeditor.api.project.request.IUploadMetaDataRequest;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;

public class UploadMetaDataRequest implements IUploadMetaDataRequest {

	private IProjectInstance instance;
	private IProjectInstanceFormat format;
	private String title;
	private String message;
	
	/**
	 * No argument is checked, so any of them may be null and is returned as null by its getter.
	 */
	public UploadMetaDataRequest(IProjectInstance projectInstance, IProjectInstanceFormat format, String title, String message) {
		this.instance = projectInstance;
		this.format = format;
		this.title = title;
		this.message = message;
	}

	public IProjectInstanceFormat getFormat() {
		return this.format;
	}

	public String getMessage() {
		return this.message;
	}

	public IProjectInstance getProjectInstance() {
		return this.instance;
	}

	public String getTitle() {
		return this.title;
	}

}
