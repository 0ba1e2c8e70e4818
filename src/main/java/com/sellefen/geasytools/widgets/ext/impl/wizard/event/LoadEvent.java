/*
 * Signals a wizard load and carries no data. The event bus calls dispatch for each handler
 * registered under this class's TYPE, and dispatch forwards the event to onLoad.
 */
package com.sellefen.geasytools.widgets.ext.impl.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.event.shared.GwtEvent;

public class LoadEvent
		extends
		GwtEvent<IWizardHandler> implements ILoadEvent {

	/**
	 * Load events have their own Type key, apart from the back, cancel and finish events that
	 * share IWizardHandler.
	 */
	public static Type<IWizardHandler> TYPE = new Type<IWizardHandler>();

	@Override
	protected void dispatch(IWizardHandler handler) {
		handler.onLoad(this);
	}

	@Override
	public Type<IWizardHandler> getAssociatedType() {
		return TYPE;
	}

}
