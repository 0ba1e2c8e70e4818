/*
 * Carries no data. It only tells ConnectorHandler instances registered under TYPE to run
 * onRefresh.
 */
package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.events.IRefreshEvent;
import com.google.gwt.event.shared.GwtEvent;

public class RefreshEvent extends GwtEvent<ConnectorHandler> implements IRefreshEvent {
	
	public static Type<ConnectorHandler> TYPE = new Type<ConnectorHandler>();

	@Override
	protected void dispatch( ConnectorHandler handler ) {
		// The handler receives the event itself, which carries no values to read.
		handler.onRefresh( this );
	}

	@Override
	public Type<ConnectorHandler> getAssociatedType() {
		return TYPE;
	}

}
