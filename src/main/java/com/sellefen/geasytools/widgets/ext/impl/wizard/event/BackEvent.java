/*
 * Carries a wizard's step back as a GWT event that holds two frames, both fixed when the event is
 * built: the frame shown now and the frame to show next. The event bus calls dispatch once for
 * each handler registered under TYPE, and dispatch passes the event on to that handler's onBack.
 */
package com.sellefen.geasytools.widgets.ext.impl.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.event.shared.GwtEvent;

public class BackEvent extends GwtEvent<IWizardHandler> implements IBackEvent {

	/**
	 * This one Type instance is the key for back events. Handlers registered under it get only
	 * back events, even though the cancel, finish and load events use the same IWizardHandler
	 * interface.
	 */
	public static Type<IWizardHandler> TYPE = new Type<IWizardHandler>();
	
	private IFrame actualFrame;
	private IFrame nextFrame;
	
	/**
	 * Both frames are stored exactly as given, with no null check, and the getters below return
	 * the same references.
	 */
	public BackEvent(IFrame actualFrame, IFrame nextFrame) {
		this.actualFrame = actualFrame;
		this.nextFrame = nextFrame;
	}

	@Override
	protected void dispatch(IWizardHandler handler) {
		handler.onBack(this);
	}

	@Override
	public Type<IWizardHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IFrame getActualFrame() {
		return actualFrame;
	}

	@Override
	public IFrame getNextFrame() {
		return nextFrame;
	}

}
