/*
 * Serves on HTTP GET a file that the download service registered under an id read from the fileID
 * parameter. It answers 404 when the parameter is missing, when nothing is registered under that
 * id, or when the path is not a regular file. Otherwise it streams the bytes as an attachment
 * named after the file.
 */
package com.sellefen.webeditor.server.impl.service.download;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends the file that {@link DownloadService} registered under the request's fileID parameter.
 */
public class DownloadServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String FILE_ID = "fileID";

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String id = req.getParameter(FILE_ID);
		File file = id == null ? null : DownloadService.getInstance().getFileToDownload(id);
		if(file == null || !file.isFile()) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No file to download for " + FILE_ID + "=" + id);
			return;
		}
		resp.setContentType("application/octet-stream");
		resp.setHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
		resp.setContentLength((int) file.length());
		Files.copy(file.toPath(), resp.getOutputStream());
	}
}
