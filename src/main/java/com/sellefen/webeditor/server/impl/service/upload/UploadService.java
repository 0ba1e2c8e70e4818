/*
 * Writes a file that the upload servlet keeps in the HTTP session into a per-user,
 * per-project-type temporary folder, so server code can work on it as a plain File. Each
 * UploadService is bound to one session and gets its folder from WebEditorService.
 */
package com.sellefen.webeditor.server.impl.service.upload;

import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.api.domain.user.IUser;
import com.sellefen.webeditor.impl.domain.exception.ServiceException;
import com.sellefen.webeditor.server.impl.service.webeditor.WebEditorService;

import gwtupload.server.UploadServlet;

import java.io.File;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;

public class UploadService {

	private static UploadService instance;
	private WebEditorService webEditorService = WebEditorService.getInstance();
	private HttpSession session;
	
	private UploadService(HttpSession session) {
		this.session = session;
	}
	
	/**
	 * Builds a new service bound to the given session on every call and stores it in the static
	 * field, replacing the one stored before.
	 */
	public static UploadService getInstance(HttpSession session) {
		UploadService service = new UploadService(session);
		instance = service;
		return service;
	}
	
	public File getUploadedFileFromSession(String key, IUser user, IProjectType projectType) throws ServiceException {
		// The "FILES" attribute holds the uploaded items; a missing vector and an unknown key both
		// end in the ServiceException below.
		Vector<FileItem> sessionFiles = (Vector<FileItem>) session.getAttribute("FILES");		
		FileItem fileItem = sessionFiles == null ? null : UploadServlet.findFileItem(sessionFiles, key);
		if (fileItem == null) {
			throw new ServiceException("Uploaded file not found in session: " + key);
		}
		File tmpUploadFileDirectory = webEditorService.getTemporaryUploadFolderDirectory(user, projectType);
		// keep only the last path element of the client-supplied name
		File tmpUploadedFile = new File(tmpUploadFileDirectory.getAbsolutePath() + File.separator + new File(fileItem.getName()).getName());
		try {
			fileItem.write(tmpUploadedFile);
			return tmpUploadedFile;
		} catch (Exception e) {
			// Any failure to write the file is rethrown with only its message, so the original
			// exception type is not kept.
			throw new ServiceException(e.getMessage());
		}
	}
}
