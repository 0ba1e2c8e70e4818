package com.sellefen.geasytools.webeditor.api.upload;

import gwtupload.client.IUploader;

/**
 * A window used to upload files.
 * 
 *
 */
public interface IUploadWindow {
	/**
	 * Set the title to display within the upload window.
	 * @param projectName the project name that should be displayed.
	 */
	public void setTitle(final String projectName);
	/**
	 * Set the message to display to invite the user to choose the file he want to upload.
	 * @param filesType the type of file to upload.
	 */
	public void setMessage(final String filesType);
	/**
	 * An {@link IUploader} object associated to this {@link IUploadWindow}.
	 * 
	 * An {@link IUploader} object has to be provided because it manages the file upload process.
	 * 
	 * @return an {@link IUploader} object
	 */
	public IUploader getUploader();
	/**
	 * This method displays the gui on screen.
	 */
	public void open();
	/**
	 * This method close the gui displayed on screen.
	 */
	public void close();
}
