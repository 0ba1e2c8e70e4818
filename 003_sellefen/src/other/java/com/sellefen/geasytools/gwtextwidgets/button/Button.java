package com.sellefen.geasytools.gwtextwidgets.button;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;

public class Button extends com.gwtext.client.widgets.Button implements IButton {

	
	/**
	 * Each call adds another listener that stays for the button's lifetime, so adding one handler
	 * twice runs it twice per click.
	 */
	@Override
	public HandlerRegistration addClickHandler(final ClickHandler handler) {
		addListener(new ButtonListenerAdapter() {
			@Override
			public void onClick(com.gwtext.client.widgets.Button button,
					EventObject e) {
				handler.onClick(null /* no GWT click event is available here */);
			};
		});
		return null /* the listener cannot be unregistered through this method */;
	}
}
