/*
 * Carries a loaded diagram element view to the loader's handlers: the constructor stores the view,
 * dispatch calls onElementLoaded on each handler, and each handler reads the view back through
 * getLoadedElement.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.loader;

import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.IElementLoadedEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired by the loader once a view has been created, placed and refreshed from its model element.
 */
public class ElementLoadedEvent extends GwtEvent<IDiagramViewLoaderHandler> implements IElementLoadedEvent {

	/**
	 * One type shared by every instance; handlers register against it to receive these events.
	 */
	public static Type<IDiagramViewLoaderHandler> TYPE = new Type<IDiagramViewLoaderHandler>();

	private IDiagramElementView loadedElement;

	public ElementLoadedEvent(IDiagramElementView loadedElement) {
		this.loadedElement = loadedElement;
	}

	@Override
	public Type<IDiagramViewLoaderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IDiagramViewLoaderHandler handler) {
		handler.onElementLoaded(this);
	}

	@Override
	public IDiagramElementView getLoadedElement() {
		return loadedElement;
	}
}
