/*
 * GWT handler contract called when an editor view's selected models change.
 */
package com.sellefen.geasytools.diagrameditor.api.modeleditor.events;

import com.google.gwt.event.shared.EventHandler;

public interface IEditorViewHandler extends EventHandler{
	void onSelectedModelsChange(ISelectedModelsChangeEvent event);
}
