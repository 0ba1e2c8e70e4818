/*
 * Carries the editor view's new list of selected models to its handlers: dispatch calls
 * onSelectedModelsChange on each handler, which reads the list through getNewSelectedModels.
 */
package com.sellefen.geasytools.diagrameditor.impl.modeleditor.events;

import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.events.IEditorViewHandler;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.events.ISelectedModelsChangeEvent;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

/**
 * Fired by the editor view when its selected models change.
 */
public class SelectedModelsChangeEvent extends GwtEvent<IEditorViewHandler> implements ISelectedModelsChangeEvent {

	public static Type<IEditorViewHandler> TYPE = new Type<IEditorViewHandler>();

	private List<IEditorModel> newSelectedModels;

	/**
	 * The list is stored as given rather than copied, so handlers see the caller's list and any
	 * later change to it.
	 */
	public SelectedModelsChangeEvent(List<IEditorModel> newSelectedModels) {
		this.newSelectedModels = newSelectedModels;
	}

	@Override
	public Type<IEditorViewHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IEditorViewHandler handler) {
		handler.onSelectedModelsChange(this);
	}

	@Override
	public List<IEditorModel> getNewSelectedModels() {
		return newSelectedModels;
	}
}
