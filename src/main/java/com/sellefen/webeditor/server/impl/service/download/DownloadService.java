package com.sellefen.webeditor.server.impl.service.download;

import java.io.File;
import java.util.HashMap;

/**
 * Service that allows to keep files that are ready to be sent to client (prepared before the call to the download servlet)
 * 
 *
 */
public class DownloadService {

	private static DownloadService instance;
	
	private HashMap<String, File> filesToDownload = new HashMap<String, File>();
	
	private DownloadService() {}
	
	public static synchronized DownloadService getInstance() {
		if(instance == null) {
			instance = new DownloadService();
		}
		return instance;
	}
	
	public synchronized void registerFileToDownload(String id, File file) {
		filesToDownload.put(id, file);
	}
	
	public synchronized File getFileToDownload(String id) {
		return filesToDownload.get(id);
	}

	public HashMap<String, File> getFilesToDownload() {
		return filesToDownload;
	}
}
