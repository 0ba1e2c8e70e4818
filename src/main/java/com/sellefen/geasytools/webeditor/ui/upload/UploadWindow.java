/*
 * A reusable upload window. Each open clears the window, adds a new single-file uploader and shows
 * it. Closing hides the window instead of destroying it, and the current uploader is removed when
 * it hides, so each opening starts with a fresh upload.
 */
package com.sellefen.geasytools.webeditor.ui.upload;

import com.sellefen.geasytools.webeditor.api.upload.IUploadWindow;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.Component;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.event.WindowListenerAdapter;

import gwtupload.client.IUploader;
import gwtupload.client.SingleUploader;

public class UploadWindow extends Window implements IUploadWindow {

	private IUploader uploader;
	
	public UploadWindow(){
		super();
		
		// Hiding rather than destroying lets the same window be opened again.
		this.setCloseAction(Window.HIDE);
		
		addListener(new WindowListenerAdapter(){
			@Override
			public void onHide(Component component) {
				UploadWindow.this.remove((Widget)uploader);
			}
		});
	}
	
	@Override
	public void close() {
		// The uploader is removed before closing; the hide listener also removes it when the
		// window is hidden.
		this.remove((Widget)uploader);
		super.close();
	}
	
	@Override
	public IUploader getUploader() {
		return this.uploader;
	}

	@Override
	public void open() {
		this.clear();
		// A new uploader is created on every open, so getUploader returns null until the first
		// open and then returns the latest uploader.
		uploader = new SingleUploader();
		this.add((Widget)uploader);
        show();
	}

	@Override
	public void setMessage(String message) {
	}

}
