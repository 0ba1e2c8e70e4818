/*
 * Callbacks for the editor lifecycle: load, close, layout change and errors. They also cover
 * turning the loading state on and off.
 */
package com.sellefen.geasytools.webeditor.api.core.events;

import com.google.gwt.event.shared.EventHandler;

/** 
 * IEditorHandler is the IEditor event handler.
 */
public interface IEditorHandler extends EventHandler {

	public void onClose();

	public void onLoad(IEditorLoadEvent event);

	public void onLayoutChange();

	public void onError(IEditorErrorEvent error);

	public void onEnableLoadingState(IEnableLoadingStateEvent event);

	public void onDisableLoadingState(IDisableLoadingStateEvent event);

}
