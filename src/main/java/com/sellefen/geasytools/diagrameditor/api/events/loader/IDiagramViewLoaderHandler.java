/*
 * GWT event handler that listeners of a diagram view loader implement, with one callback for each
 * kind of loading event.
 */
package com.sellefen.geasytools.diagrameditor.api.events.loader;

import com.google.gwt.event.shared.EventHandler;

public interface IDiagramViewLoaderHandler extends EventHandler {
	public void onLoadingStateChange(ILoadingStateChangeEvent event);
	public void onElementLoaded(IElementLoadedEvent event);
	public void onLoadSuccess(ILoadSuccessEvent event);
	public void onError(ILoadErrorEvent event);
}
