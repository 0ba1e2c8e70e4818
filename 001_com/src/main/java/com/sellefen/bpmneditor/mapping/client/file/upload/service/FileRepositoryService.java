package com.sellefen.bpmneditor.mapping.client.file.upload.service;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.HashMap;

/**
 * Looks files up in a file repository at the root URL the user gives, and takes a chosen file into
 * the user's uploads. The path must match the servlet mapping.
 */
@RemoteServiceRelativePath("fileRepositoryService")
public interface FileRepositoryService extends RemoteService {

	/**
	 * Returns the id of each matching file, by its name. Throws when no repository answers at the URL.
	 */
	HashMap<String, String> searchFile(FileRepositoryDescription repository, String rootURL, SearchFormData data)
			throws Exception;

	/**
	 * Saves the repository's file of the given id among the user's uploads, under the given name.
	 */
	void importFile(String userId, FileRepositoryDescription repository, String rootURL, String fileId,
			String fileName) throws Exception;
}
