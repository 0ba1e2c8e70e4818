/*
 * Payload-free GWT event marking a completed diagram view load; dispatching it calls onLoadSuccess
 * on the IDiagramViewLoaderHandler.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.loader;

import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadSuccessEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * LoadSuccessEvent is the implementation of {@link ILoadSuccessEvent}
 *
 */
public class LoadSuccessEvent extends GwtEvent<IDiagramViewLoaderHandler> implements ILoadSuccessEvent{
	/**
	 * A separate key from LoadErrorEvent.TYPE, so handlers registered under this key get only
	 * success events, even though both types use the same handler interface.
	 */
	public static Type<IDiagramViewLoaderHandler> TYPE = new Type<IDiagramViewLoaderHandler>();
	
	@Override
	public Type<IDiagramViewLoaderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IDiagramViewLoaderHandler handler) {
		handler.onLoadSuccess(this);
	}

}
