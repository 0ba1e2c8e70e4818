/*
 * GWT event reporting a loading step as a state label plus an integer progression, dispatched to
 * IDiagramViewLoaderHandler.onLoadingStateChange.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.loader;

import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadingStateChangeEvent;
import com.google.gwt.event.shared.GwtEvent;

public class LoadingStateChangeEvent extends GwtEvent<IDiagramViewLoaderHandler> implements ILoadingStateChangeEvent{
	/**
	 * Its own key, distinct from the error and success keys, though all three share
	 * IDiagramViewLoaderHandler.
	 */
	public static Type<IDiagramViewLoaderHandler> TYPE = new Type<IDiagramViewLoaderHandler>();
	
	private String state;
	private int progression;
	
	/**
	 * No range is imposed on progression here; handlers receive exactly the value passed, and the
	 * state string may be null.
	 */
	public LoadingStateChangeEvent(String loadingState, int progression){
		this.state = loadingState;
		this.progression = progression;
	}
	
	@Override
	public Type<IDiagramViewLoaderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IDiagramViewLoaderHandler handler) {
		handler.onLoadingStateChange(this);
	}

	@Override
	public int getProgression() {
		return progression;
	}

	@Override
	public String getState() {
		return state;
	}

}
