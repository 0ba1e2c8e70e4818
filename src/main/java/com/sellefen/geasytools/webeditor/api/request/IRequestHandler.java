package com.sellefen.geasytools.webeditor.api.request;

import com.google.gwt.event.shared.EventHandler;

/**
 * {@link IRequestHandler} interface class.
 *
 */
public interface IRequestHandler extends EventHandler {
	/**
	 * Called on each sent request.
	 * 
	 * @param event the {@link IRequestEvent} raised.
	 */
	public void onRequest(final IRequestEvent event);
}
