package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import com.sellefen.geasytools.webeditor.api.core.manager.IDownloadManager;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * The {@link IDownloadManager} implementation.
 */
public class DownloadManager implements IDownloadManager {

	/**
	 * The download frame.
	 */
	private Frame downloadFrame;

	/**
	 * The RequestURL.
	 */
	private String requestURL = GWT.getModuleBaseURL() + "downloadService"
			+ "?" + "fileID" + "=";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void downloadFile(final String fileId) {
		// The added frame makes the browser request the download URL; fileId is appended as given.
		// The frame is added on the first call and reused by later calls.
		if (downloadFrame == null) {
			RootPanel.get().add(downloadFrame = new Frame(requestURL + fileId));
		} else {
			downloadFrame.setUrl(requestURL + fileId);
		}

	}

}
