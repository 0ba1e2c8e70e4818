package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when an ui field is displayed on a page.
 * 
 */
public class DisplayEvent extends GwtEvent<IUIFieldHandler> {

	/** Type used to register/fire the event */
	public static Type<IUIFieldHandler> Type = new Type<IUIFieldHandler>();

	/**
	 * Constructor.
	 */
	public DisplayEvent() { }

	@Override
	protected void dispatch(IUIFieldHandler handler) {
		// Routes to onDisplay on each registered IUIFieldHandler.
		handler.onDisplay(this);
	}

	@Override
	public Type<IUIFieldHandler> getAssociatedType() {
		// Handlers are registered and events fired under this one shared static Type instance.
		return Type;
	}

}
