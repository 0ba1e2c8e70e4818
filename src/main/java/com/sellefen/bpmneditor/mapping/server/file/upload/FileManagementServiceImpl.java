package com.sellefen.bpmneditor.mapping.server.file.upload;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import gwtupload.server.UploadAction;
import gwtupload.server.exceptions.UploadActionException;

import org.apache.commons.fileupload.FileItem;

/**
 * Receives the files uploaded in the mapping window and keeps them in the upload folder of the user
 * named by the request parameter "userId", where the WSDL reading service finds them.
 */
public class FileManagementServiceImpl extends UploadAction {

	/**
	 * The folder of all uploads, "mapping" under the temporary folder where the editor keeps its
	 * other uploads (as WebEditorService does). It ends with a separator.
	 */
	public static final String UPLOAD_DIR = new File(System.getProperty("java.io.tmpdir"), "mapping").getAbsolutePath()
			+ File.separator;

	/**
	 * The upload folder of one user. It ends with a separator.
	 */
	public static String getUploadDirAbsolutePath(String userId) {
		return UPLOAD_DIR + userId + File.separator;
	}

	/**
	 * Whether the folder is a user's folder right under the upload folder; the folder of a user id
	 * holding a separator or a parent segment is not.
	 */
	public static boolean isUserUploadDir(File dir) throws IOException {
		return new File(UPLOAD_DIR).getCanonicalFile().equals(dir.getCanonicalFile().getParentFile());
	}

	@Override
	public String executeAction(HttpServletRequest request, List<FileItem> sessionFiles) throws UploadActionException {
		File dir = new File(getUploadDirAbsolutePath(request.getParameter("userId")));
		try {
			if (!isUserUploadDir(dir)) {
				throw new UploadActionException("The user id does not name a folder in the upload area.");
			}
			dir.mkdirs();
			for (FileItem item : sessionFiles) {
				if (!item.isFormField()) item.write(new File(dir, new File(item.getName()).getName()));
			}
		} catch (Exception e) {
			throw new UploadActionException(e);
		}
		// Written files leave the session, so the next upload does not write them again.
		removeSessionFileItems(request);
		return null;
	}
}
