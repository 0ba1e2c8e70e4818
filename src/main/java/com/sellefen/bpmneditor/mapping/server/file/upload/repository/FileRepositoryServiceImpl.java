/*
 * Serves the mapping window's file repository search and import over GWT RPC. Both calls load the
 * inquiry service class named by the repository description through reflection. The search call
 * returns the matching files, or an error message, inside a SearchResult. The import call fetches
 * the file's text and writes it as a .wsdl file into the user's upload folder. It returns null on
 * success and an error message otherwise, so exceptions reach the client as messages.
 */
package com.sellefen.bpmneditor.mapping.server.file.upload.repository;

import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.FileRepositoryService;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchFormData;
import com.sellefen.bpmneditor.mapping.client.file.upload.service.to.SearchResult;
import com.sellefen.bpmneditor.mapping.server.file.upload.FileManagementServiceImpl;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Answers the mapping window's file repository lookups through the inquiry service the repository
 * description names. A chosen file goes to the user's upload folder, where the WSDL reading service
 * lists it with the uploaded ones.
 */
public class FileRepositoryServiceImpl extends RemoteServiceServlet implements FileRepositoryService {

	@Override
	public SearchResult searchFile(FileRepositoryDescription repository, String rootURL, SearchFormData data) {
		SearchResult result = new SearchResult();
		try {
			FileRepositoryInquiryService inquiry = getInquiryService(repository);
			try {
				// The root URL is tested first, so an unreachable registry gets its own message
				// instead of the generic search failure.
				inquiry.testServicesURL(rootURL);
			} catch (Exception e) {
				result.setErrorMessage("No registry answers at " + rootURL + ".");
				return result;
			}
			// A new HashMap is built from the service's answer, so the result does not hold the
			// inquiry service's own map.
			result.setFiles(new HashMap<String, String>(inquiry.searchFile(rootURL, data)));
		} catch (Exception e) {
			result.setErrorMessage("The search failed: " + e.getMessage());
		}
		return result;
	}

	@Override
	public String importFile(String userId, FileRepositoryDescription repository, String rootURL, String fileId,
			String fileName) {
		try {
			String content = getInquiryService(repository).getFileContentAsString(rootURL, fileId);
			File dir = new File(FileManagementServiceImpl.getUploadDirAbsolutePath(userId));
			// The folder is checked before mkdirs, so an id that does not map into the upload area
			// creates nothing on disk.
			if (!FileManagementServiceImpl.isUserUploadDir(dir))
				return "The user id does not name a folder in the upload area.";
			dir.mkdirs();
			// Only the last part of the name is kept and .wsdl is always added, so "a/b/order"
			// gives "order.wsdl" and "x.wsdl" gives "x.wsdl.wsdl". Files.write with default
			// options replaces a file of the same name.
			Files.write(new File(dir, new File(fileName).getName() + ".wsdl").toPath(),
					content.getBytes(StandardCharsets.UTF_8));
			return null;
		} catch (Exception e) {
			return "The file could not be taken from the registry: " + e.getMessage();
		}
	}

	private static FileRepositoryInquiryService getInquiryService(FileRepositoryDescription repository)
			throws Exception {
		// A new instance is made on each call, through the class's no-argument constructor. A
		// class that does not implement FileRepositoryInquiryService fails in asSubclass, and the
		// caller turns that failure into an error message.
		return Class.forName(repository.getInquiryServiceClassName()).asSubclass(FileRepositoryInquiryService.class)
				.getDeclaredConstructor().newInstance();
	}
}
