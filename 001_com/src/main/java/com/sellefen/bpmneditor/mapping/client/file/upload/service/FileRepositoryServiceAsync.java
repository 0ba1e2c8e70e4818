package com.sellefen.bpmneditor.mapping.client.file.upload.service;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.HashMap;

/**
 * Asynchronous twin of FileRepositoryService.
 */
public interface FileRepositoryServiceAsync {

	void searchFile(FileRepositoryDescription repository, String rootURL, SearchFormData data,
			AsyncCallback<HashMap<String, String>> callback);

	void importFile(String userId, FileRepositoryDescription repository, String rootURL, String fileId,
			String fileName, AsyncCallback<Void> callback);
}
