package com.sellefen.bpmneditor.mapping.client.file.upload.service.to;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a file repository search found: the id of each matching file by its name, or the message of
 * what went wrong (null or empty means no error).
 */
public class SearchResult implements Serializable {

	private HashMap<String, String> files = new HashMap<String, String>();
	private String errorMessage;

	public HashMap<String, String> getFiles() {
		return files;
	}

	public void setFiles(HashMap<String, String> files) {
		this.files = files;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
