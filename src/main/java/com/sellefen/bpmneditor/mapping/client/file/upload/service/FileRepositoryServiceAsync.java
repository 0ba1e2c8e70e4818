/*
 * Declares the callback form of the repository search and import calls that RepositorySearchPanel
 * obtains through GWT.create; each call returns at once and its result or failure arrives later in
 * the given AsyncCallback.
 */
package com.sellefen.bpmneditor.mapping.client.file.upload.service;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchResult;
import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Asynchronous twin of FileRepositoryService.
 */
public interface FileRepositoryServiceAsync {

	void searchFile(FileRepositoryDescription repository, String rootURL, SearchFormData data,
			AsyncCallback<SearchResult> callback);

	void importFile(String userId, FileRepositoryDescription repository, String rootURL, String fileId,
			String fileName, AsyncCallback<String> callback);
}
