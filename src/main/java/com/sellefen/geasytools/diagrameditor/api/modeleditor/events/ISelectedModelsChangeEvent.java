/*
 * Event payload carrying the list of models selected after a selection change.
 */
package com.sellefen.geasytools.diagrameditor.api.modeleditor.events;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;

import java.util.List;

public interface ISelectedModelsChangeEvent {
	List<IEditorModel> getNewSelectedModels();
}
