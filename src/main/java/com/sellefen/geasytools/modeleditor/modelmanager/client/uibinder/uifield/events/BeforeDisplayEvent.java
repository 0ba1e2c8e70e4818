package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired before an ui field is displayed on a page.
 * 
 */
public class BeforeDisplayEvent extends GwtEvent<IUIFieldHandler> {

	/** Type used to register/fire the event */
	public static Type<IUIFieldHandler> Type = new Type<IUIFieldHandler>();

	/**
	 * Constructor.
	 */
	public BeforeDisplayEvent() { }

	@Override
	protected void dispatch(IUIFieldHandler handler) {
		// Calls onBeforeDiplay, which is spelled this way in IUIFieldHandler.
		handler.onBeforeDiplay(this);
	}

	@Override
	public Type<IUIFieldHandler> getAssociatedType() {
		// Handlers are registered and events fired under this one shared static Type instance.
		return Type;
	}

}
