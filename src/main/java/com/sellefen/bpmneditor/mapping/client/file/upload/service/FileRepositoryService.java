package com.sellefen.bpmneditor.mapping.client.file.upload.service;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchResult;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * Looks files up in a file repository at the root URL the user gives, and takes a chosen file into
 * the user's uploads. Failures come back as messages, as WSDLInfoList reports them. The path must
 * match the servlet mapping.
 */
@RemoteServiceRelativePath("fileRepositoryService")
public interface FileRepositoryService extends RemoteService {

	/**
	 * The result's message says when no repository answers at the URL.
	 */
	SearchResult searchFile(FileRepositoryDescription repository, String rootURL, SearchFormData data);

	/**
	 * Saves the repository's file of the given id among the user's uploads, under the given name.
	 * Returns null, or the message of what went wrong.
	 */
	String importFile(String userId, FileRepositoryDescription repository, String rootURL, String fileId,
			String fileName);
}
