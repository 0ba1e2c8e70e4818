/*
 * GWT event handler whose callback receives a build-complete event and, through it, a diagram
 * view.
 */
package com.sellefen.geasytools.diagrameditor.api.events.builder;

import com.google.gwt.event.shared.EventHandler;

public interface IModelBuilderHandler extends EventHandler {

	void onBuildDiagramInterchangeComplete(IBuildDiagramInterchangeCompleteEvent event);

}
