package com.sellefen.geasytools.widgets.ext.impl.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.event.shared.GwtEvent;

public class NextEvent extends GwtEvent<IWizardHandler> implements INextEvent {

	/**
	 * Handlers registered under this TYPE receive only next events.
	 */
	public static Type<IWizardHandler> TYPE = new Type<IWizardHandler>();

	private IFrame actualFrame;
	private IFrame previousFrame;

	/**
	 * Both frames are stored as given; previousFrame is null when there is none.
	 */
	public NextEvent(IFrame actualFrame, IFrame previousFrame) {
		this.actualFrame = actualFrame;
		this.previousFrame = previousFrame;
	}

	@Override
	protected void dispatch(IWizardHandler handler) {
		handler.onNext(this);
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
	public IFrame getPreviousFrame() {
		return previousFrame;
	}

}
